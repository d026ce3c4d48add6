/*
 * Gives code outside BloggerTabAdapterModel a way to read and write that model's static state and
 * to read its item type constants. The static read and write methods take an accessor and forward
 * to private getters and setters. Those getters and setters touch the static fields timeCount,
 * paths and preTime directly, so every accessor instance sees and changes the same shared values.
 * The get...Type methods return the model's type constants unchanged.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class BloggerTabAdapterModelAccessor {

  private BloggerTabAdapterModelAccessor() {
  }

  /**
   * The marker argument is ignored; this only calls the private constructor, so code elsewhere can
   * create an instance.
   */
  public BloggerTabAdapterModelAccessor(DefaultConstructorMarker marker) {
    this();
  }

  // Static bridges so BloggerTabAdapterModel can reach the private members below.
  public static final int readTimeCount(BloggerTabAdapterModelAccessor accessor) {
    return accessor.getTimeCount();
  }

  public static final void writeTimeCount(BloggerTabAdapterModelAccessor accessor, int i) {
    accessor.setTimeCount(i);
  }

  /**
   * Returns the field itself, so adding to or clearing this list changes
   * BloggerTabAdapterModel.paths for all of its users.
   */
  public static final ArrayList<String> readPaths(BloggerTabAdapterModelAccessor accessor) {
    return accessor.getPaths();
  }

  public static final void writePreTime(BloggerTabAdapterModelAccessor accessor, int i) {
    accessor.setPreTime(i);
  }

  /**
   * Writes the static field, so the new count is seen by every reader of
   * BloggerTabAdapterModel.timeCount, not by this instance alone.
   */
  private final void setTimeCount(int i) {
    BloggerTabAdapterModel.timeCount = i;
  }

  private final int getTimeCount() {
    return BloggerTabAdapterModel.timeCount;
  }

  private final ArrayList<String> getPaths() {
    return BloggerTabAdapterModel.paths;
  }

  private final void setPreTime(int i) {
    BloggerTabAdapterModel.preTime = i;
  }

  public final int getDynamicType() {
    return BloggerTabAdapterModel.DYNAMIC_TYPE;
  }

  public final int getPhotoType() {
    return BloggerTabAdapterModel.PHOTO_TYPE;
  }

  public final int getGoodsType() {
    return BloggerTabAdapterModel.GOODS_TYPE;
  }

  public final int getPhotoTimeType() {
    return BloggerTabAdapterModel.PHOTO_TIME_TYPE;
  }

  public final int getDynamicVoteType() {
    return BloggerTabAdapterModel.DYNAMIC_VOTE_TYPE;
  }

  public final int getDynamicNewType() {
    return BloggerTabAdapterModel.DYNAMIC_NEW_TYPE;
  }

  public final int getTagTopType() {
    return BloggerTabAdapterModel.TAG_TOP_TYPE;
  }
}
