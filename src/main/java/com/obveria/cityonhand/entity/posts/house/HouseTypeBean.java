/*
 * Ties BaseBean's payload type to a list of PostSelectedTypeInfo.
 */
package com.obveria.cityonhand.entity.posts.house;

import com.obveria.cityonhand.entity.BaseBean;

import java.util.List;

public class HouseTypeBean extends BaseBean<List<PostSelectedTypeInfo>> {

}
