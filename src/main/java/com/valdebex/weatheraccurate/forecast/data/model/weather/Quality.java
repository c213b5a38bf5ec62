package com.valdebex.weatheraccurate.forecast.data.model.weather;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;

/**
 * The "aqicn_data" block of the forecast JSON. Its data is stored as a QualityData row under this
 * row's id.
 */
@Entity
@Keep
public class Quality {

    @Id(autoincrement = true)
    public Long id;
    public String status;

    @Transient
    public QualityData data;

    public Quality() {
    }

    public Long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
