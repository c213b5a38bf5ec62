package com.valdebex.weatheraccurate.forecast.data.model.weather;

import com.valdebex.weatheraccurate.forecast.data.model.address.DaoSession;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

/**
 * The "daily" block of the forecast JSON; its items are DataDay rows joined by dailyId.
 */
@Entity
@Keep
public class Daily {

    @Id(autoincrement = true)
    public Long id;
    public String summary;
    public String icon;

    @ToMany(referencedJoinProperty = "dailyId")
    public List<DataDay> data;

    private transient DaoSession daoSession;

    public Daily() {
    }

    public Long getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    /** The items; a stored row loads them on first use. */
    public List<DataDay> getData() {
        if (data == null && daoSession != null) {
            List<DataDay> dataNew = daoSession.getDataDayDao()._queryDaily_Data(id);
            synchronized (this) {
                if (data == null) {
                    data = dataNew;
                }
            }
        }
        return data;
    }

    /** Drops the loaded items, so the next getData() reads them again. */
    public synchronized void resetData() {
        data = null;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
