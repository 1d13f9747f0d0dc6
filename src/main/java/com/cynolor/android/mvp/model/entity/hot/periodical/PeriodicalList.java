/*
 * Wraps a list of Periodical under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.hot.periodical;

import java.util.List;

public class PeriodicalList {

    private List<Periodical> content;

    public List<Periodical> getContent() {
        return content;
    }
}
