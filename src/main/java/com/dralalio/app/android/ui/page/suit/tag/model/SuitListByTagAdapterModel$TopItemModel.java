/*
 * Header row of type 1 (TOP_ITEM) copied from the tag's icon, image, keypoint and follow data,
 * exposed through Followable so follow state and follower count change together.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.widget.follow.Followable;

/**
 * 顶部Item
 */
public class SuitListByTagAdapterModel$TopItemModel extends SuitListByTagAdapterModel$BaseModel implements Followable {
  public String icon;
  public String image;
  public String keypoint;
  final SuitListByTagAdapterModel adapterModel;
  /**
   * Transient, so Java serialization skips it.
   */
  public transient boolean changed = false;

  public int collectCount;
  public int isCollected;
  /**
   * Hides BaseModel.tagName; the adapter model sets this field, so reading tagName through a
   * BaseModel reference sees the base field instead.
   */
  public String tagName;
  public int tagId;

  public int width;
  public int height;

  public int canFollow;

  public SuitListByTagAdapterModel$TopItemModel(SuitListByTagAdapterModel adapterModel) {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }

  @Override
  public int getItemType() {
    return 1;
  }

  @Override
  public String getId() {
    // A tagId of 42 yields "42".
    return String.valueOf(this.tagId);
  }

  @Override
  public boolean isFollow() {
    return this.isCollected == 1;
  }

  /**
   * collectCount follows the flag: 10 becomes 11 on follow and 9 on unfollow; the current state is
   * not checked, so two calls with true add 2.
   */
  @Override
  public void setFollow(boolean follow) {
    if (follow) {
      this.isCollected = 1;
      this.collectCount = (1 + this.collectCount);
    } else {
      this.isCollected = 0;
      this.collectCount = (-1 + this.collectCount);
    }
  }

  public void setId(String id) {
  }
}
