/*
 * Declares the model calls that load a periodical's detail and a list of FactorEntity, plus the
 * view callbacks that show each.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PeriodicalDetailContract {

    interface Model extends IModel {
        Observable<BaseBean<Periodical>> getPeriodicalDetail(String periodicalId);

        /**
         * The factor lookup takes a paperId parameter on this periodical contract. Its return type
         * matches PaperDetailContract.getPaperFactors.
         */
        Observable<BaseBean<List<FactorEntity>>> getPaperFactors(String paperId);
    }

    interface View2 extends IView {
        void showPeriodicalDetail(Periodical periodical);

        void showPeriodicalFactors(List<FactorEntity> paperFactors);
    }

}
