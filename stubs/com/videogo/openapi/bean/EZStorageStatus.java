// Stand-in for the vendor SDK's storage (disk) state (com.videogo.openapi.bean.EZStorageStatus).
package com.videogo.openapi.bean;

public class EZStorageStatus {
    private int index;
    private String name;
    private int status;
    private int formattingRate;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getFormatRate() { return formattingRate; }
    public void setFormatRate(int formattingRate) { this.formattingRate = formattingRate; }
}
