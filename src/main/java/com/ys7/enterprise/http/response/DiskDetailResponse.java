/*
 * Fills the shared BaseResponse wrapper with disk details: a capacity string plus a list of
 * storage entries, each carrying index, name, status and formatting rate as strings.
 */
package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class DiskDetailResponse extends BaseResponse<DiskDetailResponse.DiskDetailInfo> {

    @Keep
    public static class DiskDetailInfo implements Serializable {
        public String diskCapacity;
        /**
         * A list, so it can hold any number of storage entries, including none.
         */
        public List<StorageStatusEntity> storageStatus;
        @Keep
        public static class StorageStatusEntity implements Serializable {
            public String formattingRate;
            public String index;
            public String name;
            public String status;
        }
    }

}
