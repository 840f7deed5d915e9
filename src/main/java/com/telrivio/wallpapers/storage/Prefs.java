package com.telrivio.wallpapers.storage;

import java.util.List;

/**
 * storage of preferences - supports saving few URLs, settings for wallpaper
 * update/reload, please read docs for each method
 */
public interface Prefs {

    /**
     * @param url new url to works with
     */
    void addUrl(String url);

    void persistList(List<String> urls);

    /**
     * @return all collected urls
     */
    List<String> getAllUrls();

    /**
     * Controls automatic wallpaper refresh, read back with isAutoRefreshEnabled.
     */
    void setAutoRefresh(boolean autoRefresh);

    boolean isAutoRefreshEnabled();

}
