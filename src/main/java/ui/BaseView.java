/*
 * Only the display calls are declared, and how each state looks is up to the implementing page.
 * showErrorState takes a nullable message, so implementers must cope with a missing server text.
 */
package ui;

import androidx.annotation.Nullable;

import app.presenter.ApiView;

/**
 * A page driven by a view model's UiEvent and UiState streams: toasts, a loading indicator with
 * or without a message, and the page states (loading, error, no network, content). It is an
 * ApiView, so the shared request error codes can be dispatched to it.
 */
public interface BaseView extends ApiView {

    void showLoading(String message);

    void showDefaultLoading();

    void hideLoading();

    void showLoadingState();

    void showErrorState(int code, @Nullable String message);

    void showNetworkErrorState();

    void showContentState();
}
