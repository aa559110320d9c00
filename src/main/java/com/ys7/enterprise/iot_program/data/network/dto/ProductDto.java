/*
 * Carries a product description from the network layer and turns it into a ProductModel. A null
 * productId becomes an empty string, and the free-form profile is stored as a JSON string.
 */
package com.ys7.enterprise.iot_program.data.network.dto;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.ys7.enterprise.iot_program.models.Mapper;
import com.ys7.enterprise.iot_program.models.ProductModel;

import java.util.List;

@Keep
public class ProductDto implements Mapper<ProductModel> {

    public Object profile;
    public String productModel;
    public String productId;
    public String category;
    public long catId;
    public int channelNo;
    public String mainCategory;
    public String rnPackage;
    public String pext;
    public String version;
    public String id;
    public boolean isHik;
    public List<MiniProgramConfigDto> configVersions;

    @Override
    public ProductModel transform() {
        final ProductModel model = new ProductModel();
        // The DTO's own productId field is overwritten here, so after transform the DTO no longer
        // holds null either.
        if (productId == null)
            productId = "";
        model.setProductId(productId);
        model.setCategory(category);
        model.setCatId(catId);
        model.setMainCategory(mainCategory);
        model.setChannelNo(channelNo);
        model.setPext(pext);
        model.setProductModel(productModel);
        model.setHik(isHik);
        model.setRnPackage(rnPackage);
        // profile is typed Object so it can hold any JSON shape, and Gson serialises it back to
        // text; a null profile becomes the text "null".
        model.setProfile(new Gson().toJson(profile));
        model.setVersion(version);
        return model;
    }
}
