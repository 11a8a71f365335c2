/*
 * Empty marker interface that bounds the view type a BasePresenter can attach.
 */
package com.zaltano.clean.ui.base;

public interface BaseView {
}
