/*
 * Presenter contract in which attachView links a view of type T and detachView unlinks it.
 */
package com.zaltano.clean.ui.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);
    void detachView ();
}
