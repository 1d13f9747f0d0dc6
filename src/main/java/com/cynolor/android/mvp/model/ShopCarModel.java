/*
 * Shopping-cart data access for the cart contract: it lists cart items page by page, loads the
 * user's shipping addresses, changes an item's count and deletes an item. The list and count calls
 * first pack their arguments into a JSON string with Gson and send that string as one request
 * argument. The other calls pass their single id straight through. Every method returns an RxJava
 * Observable that is not subscribed here.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.ShopCarContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarList;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ShopCarModel extends BaseModel implements ShopCarContract.Model {

    public ShopCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> deleteShop(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteShoppingCart(id);
    }

    /**
     * Builds the paging body. For example, userId "u1", size 10 and pageNo 1 give
     * {"userId":"u1","size":10,"pagenum":1}. The key names are sent as written, so renaming one
     * changes what the server receives.
     */
    private String getParams(String userId, int size, int pageNo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("size", size);
        // The page number goes out under the key pagenum, not pageNo.
        jsonObject.addProperty("pagenum", pageNo);
        return jsonObject.toString();
    }

    /**
     * Builds the count-change body. The parameter order differs from the key order, so swapping
     * shopCarId and goodId at a call site would send the wrong ids.
     */
    private String modifyParams(String userId, String shopCarId, String goodId, String countNum) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("commodityId", goodId);
        // countNum is added as a string, so a count of 3 is sent as "commodity_mount":"3", not as
        // a number.
        jsonObject.addProperty("commodity_mount", countNum);
        jsonObject.addProperty("shopping_cart_id", shopCarId);
        return jsonObject.toString();
    }

    @Override
    public Observable<BaseBean<ShopCarList>> getShopCars(String userId, int size, int pageNo) {
        // Sends the JSON text from getParams as the single request argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getShoppingCart(getParams(userId, size, pageNo));
    }

    @Override
    public Observable<BaseBean<List<UserAddress>>> queryAddress(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findAllShippingAdress(userId);
    }

    @Override
    public Observable<BaseBean> modifyCarNum(String userId, String shopCarId, String goodId, String countNum) {
        // Sends the JSON from modifyParams. shopCarId goes under shopping_cart_id and goodId under
        // commodityId.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                modifyShoppingCartItemCount(modifyParams(userId, shopCarId, goodId, countNum));
    }

    /**
     * Logs only. It fires on pause only when the model has been registered as a lifecycle
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
