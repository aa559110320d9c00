// Stand-in for the mini-program SDK's com.videogo.ysmp.data.model.EntryConfigInfo: a product's RN entry
// configuration (the product's rnPackage JSON).
package com.videogo.ysmp.data.model;

import com.google.gson.Gson;

public class EntryConfigInfo {
    public String biz;
    public String entry;
    public String detailEntry;
    public boolean useEibDetail;

    public static EntryConfigInfo parse(String json) {
        if (json == null || json.isEmpty()) {
            return new EntryConfigInfo();
        }
        return new Gson().fromJson(json, EntryConfigInfo.class);
    }
}
