/*
 * One instruction step: description text plus a drawable resource id. It is Serializable so it can
 * travel in a fragment's argument Bundle.
 */
package com.valdebex.weatheraccurate.forecast.theme.intruction;

import java.io.Serializable;

public class PreviewWidgets implements Serializable {
    public String description = "";
    public int previewImage;

    public PreviewWidgets(String description, int previewImage) {
        this.description = description;
        this.previewImage = previewImage;
    }
}
