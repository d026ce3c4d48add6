package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * package：com.dralalio.app.android.bean
 * </p>
 * <p>
 * Class：CYZSModel
 * </p>
 * <p>
 * Description: 数据model的基类
 * </p>
 */
public class CYZSModel {

  //true==1   false==0
  public static final int TRUE_CODE = 1;

  public static final int FALSE_CODE = 0;

  @SerializedName("success")
  public int success;   //表示接口返回是否成功

  //adapter展示使用的属性
  public int adapterItemType;    //adapter展示的时候  不同ItemType的展示方式不同

  public int isError = 0;  //是否出错

  public int getAdapterItemType() {
    return adapterItemType;
  }

  /**
   * 是否请求成功
   *
   * @return
   */
  public boolean isSuccess() {
    // Only the value 1 counts as success; 0, a missing field or any other number such as 2 all
    // read as failure.
    return success == TRUE_CODE;
  }

  /**
   * 是否出错
   *
   * @return
   */
  public boolean isError() {
    // Only 1 means an error; the field starts at 0, so an object never marked stays non-error.
    return isError == 1;
  }

  /**
   * 数据是否可以使用
   * 子类可重写此方法
   *
   * @return
   */
  public boolean dataCanUse() {
    return true;
  }

}
