/*
 * Fixes the type parameter of BaseBean to List<MyStoreEntity> and adds no members of its own.
 */
package com.obveria.cityonhand.entity;

import java.util.List;

public class WelfareCollectBean extends BaseBean<List<MyStoreEntity>> {
}
