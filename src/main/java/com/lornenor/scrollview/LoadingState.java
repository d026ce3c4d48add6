package com.lornenor.scrollview;

/**
 * The states a pull-to-refresh head or foot view shows: idle, pulled, released and refreshing.
 */
public interface LoadingState {

	void reset();

	void showPull();

	void showRefreshing();

	void showRelease();
}
