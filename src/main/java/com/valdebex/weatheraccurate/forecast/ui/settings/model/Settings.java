package com.valdebex.weatheraccurate.forecast.ui.settings.model;

/**
 * One row of the settings list: its title, the description under it, and the action it opens.
 */
public class Settings {
    public String title;
    public String description;
    public String action;

    public Settings(String title, String description, String action) {
        this.title = title;
        this.description = description;
        this.action = action;
    }
}
