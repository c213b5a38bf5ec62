package com.valdebex.weatheraccurate.forecast.data.model.weather;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * "aqicn_data.data": the air quality index. A new instance (aqi 0) stands for "no data".
 */
@Entity
@Keep
public class QualityData {

    @Id
    public Long id;
    public int aqi;
    public Long qualityId;

    public QualityData() {
    }

    public Long getId() {
        return id;
    }

    public int getAqi() {
        return aqi;
    }

    public Long getQualityId() {
        return qualityId;
    }

    /**
     * Also keys the row by the Quality id, since DatabaseHelper.getQualityData looks rows up by
     * id with the weather's qualityId.
     */
    public void setQualityId(Long qualityId) {
        this.qualityId = qualityId;
        this.id = qualityId;
    }
}
