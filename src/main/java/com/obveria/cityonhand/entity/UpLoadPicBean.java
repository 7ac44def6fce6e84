package com.obveria.cityonhand.entity;

/**
 * Reply of action/ac_house/uploadpic for a post's pictures; the same reply as FileUrlBean,
 * told apart from the chat's upload by its class.
 */
public class UpLoadPicBean extends BaseBean<FileUrlBean.FileUrlInfo> {
}
