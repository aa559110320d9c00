package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import java.util.List;

public class CreateOrderRequest extends BaseRequest {
    public int payType;
    public int buyNum;
    public int productId;
    public double productPrice;
    public double totalMoney;
    public List<BindDevice> bindDevList;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setBindDevList(List<BindDevice> bindDevList) {
        this.bindDevList = bindDevList;
    }
}
