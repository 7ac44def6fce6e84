/*
 * Holds the state of one row of a post form. It combines the row's setup (type, title, key, input
 * hints and option lists) with what the user has picked or entered so far: option ids or wheel
 * indexes, dates, photo paths, a video URL, and address, brand and series ids. The same class
 * serves every row type, so only the fields that itemType and the click flags point to matter for
 * a given row. The rest keep their defaults: null, false, 0, or -1 for the click types.
 */
package com.obveria.cityonhand.entity.posts;

import com.obveria.cityonhand.entity.posts.house.PostSelectedTypeInfo;

import java.util.List;

/**
 * A row of a post form (house, car, matchmaking). itemType picks the row: 1 pick, 2 double pick,
 * 3 input, 4 photos, 5 video. The row's value goes to the post under paramKey.
 */
public class PostsInfoData {
    private int id;
    private int itemType;
    private int postType;
    private String titleName;
    private String paramKey;
    private String bindTitle;
    /**
     * Defaults to false, so a row is optional unless this is set.
     */
    private boolean must;
    private String content;
    private String extraContent;
    private int inputType;
    private String inputHint;
    private String inputUnit;
    /**
     * These three flags are independent booleans, all false by default, and nothing in this class
     * stops more than one of them from being set.
     */
    private boolean inputClickSelected;
    private boolean clickDate;
    private boolean clickMultistageOptions;
    /**
     * The picked option's id (or wheel index for multistage options); -1 until one is picked,
     * so that BasePostActivity sends "" for it.
     */
    private int firstClickType = -1;
    /**
     * Uses the same -1 default as firstClickType, so an unpicked second or third choice can be
     * told apart from a real id 0.
     */
    private int secondClickType = -1;
    private int thirdClickType = -1;
    /**
     * Holds the id-bearing options behind the first and second picks. options1 to options3 hold
     * plain text only, so a pick among them can only be stored as a list index.
     */
    private List<PostSelectedTypeInfo> listClickOptionsFirst;
    private List<PostSelectedTypeInfo> listClickOptionsSecond;
    private List<String> options1;
    private List<String> options2;
    private List<String> options3;
    /**
     * Picked dates, in seconds.
     */
    private long firstTime;
    private long secondTime;
    /**
     * Both photo lists start as null, not empty, so code that adds to them must create the list
     * first.
     */
    private List<String> photoPathList;
    private List<String> showPhotoPathList;
    private String videoUrl;
    /**
     * These ids are strings that stay null until set, so an unset id is null rather than "".
     */
    private String addressId;
    private String brandId;
    private String seriesId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getBindTitle() {
        return bindTitle;
    }

    public void setBindTitle(String bindTitle) {
        this.bindTitle = bindTitle;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getInputHint() {
        return inputHint;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public String getInputUnit() {
        return inputUnit;
    }

    public void setInputUnit(String inputUnit) {
        this.inputUnit = inputUnit;
    }

    public boolean isInputClickSelected() {
        return inputClickSelected;
    }

    public void setInputClickSelected(boolean inputClickSelected) {
        this.inputClickSelected = inputClickSelected;
    }

    public boolean isClickDate() {
        return clickDate;
    }

    public void setClickDate(boolean clickDate) {
        this.clickDate = clickDate;
    }

    public boolean isClickMultistageOptions() {
        return clickMultistageOptions;
    }

    public void setClickMultistageOptions(boolean clickMultistageOptions) {
        this.clickMultistageOptions = clickMultistageOptions;
    }

    public int getFirstClickType() {
        return firstClickType;
    }

    /**
     * Setting -1 puts the row back to unpicked, which sends "" for it again.
     */
    public void setFirstClickType(int firstClickType) {
        this.firstClickType = firstClickType;
    }

    public int getSecondClickType() {
        return secondClickType;
    }

    public void setSecondClickType(int secondClickType) {
        this.secondClickType = secondClickType;
    }

    public int getThirdClickType() {
        return thirdClickType;
    }

    public void setThirdClickType(int thirdClickType) {
        this.thirdClickType = thirdClickType;
    }

    public List<PostSelectedTypeInfo> getListClickOptionsFirst() {
        return listClickOptionsFirst;
    }

    public void setListClickOptionsFirst(List<PostSelectedTypeInfo> listClickOptionsFirst) {
        this.listClickOptionsFirst = listClickOptionsFirst;
    }

    public List<PostSelectedTypeInfo> getListClickOptionsSecond() {
        return listClickOptionsSecond;
    }

    public void setListClickOptionsSecond(List<PostSelectedTypeInfo> listClickOptionsSecond) {
        this.listClickOptionsSecond = listClickOptionsSecond;
    }

    public List<String> getOptions1() {
        return options1;
    }

    public void setOptions1(List<String> options1) {
        this.options1 = options1;
    }

    public List<String> getOptions2() {
        return options2;
    }

    public void setOptions2(List<String> options2) {
        this.options2 = options2;
    }

    public List<String> getOptions3() {
        return options3;
    }

    public void setOptions3(List<String> options3) {
        this.options3 = options3;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public List<String> getPhotoPathList() {
        return photoPathList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this row.
     */
    public void setPhotoPathList(List<String> photoPathList) {
        this.photoPathList = photoPathList;
    }

    public List<String> getShowPhotoPathList() {
        return showPhotoPathList;
    }

    public void setShowPhotoPathList(List<String> showPhotoPathList) {
        this.showPhotoPathList = showPhotoPathList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }
}
