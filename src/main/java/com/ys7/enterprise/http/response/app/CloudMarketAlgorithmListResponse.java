/*
 * Fills BaseResponse with an ArrayList of algorithm entries, each with id, name, expiry flag,
 * start and end dates and a package type.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.ArrayList;

public class CloudMarketAlgorithmListResponse extends BaseResponse<ArrayList<CloudMarketAlgorithmListResponse.AlgorithmDetail>>
{
    public static class AlgorithmDetail {
        public int    id;
        public String algorithmName;
        public int expired;
        public String startDate;
        public String endDate;
        public PackageType packageType;
    }

    /**
     * Starts at type 0 with an empty description, so both have values even when nothing fills
     * them.
     */
    public static class PackageType {
        public int type = 0;
        public String desc = "";
    }

}
