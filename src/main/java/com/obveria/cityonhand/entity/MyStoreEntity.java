/*
 * Uses one flat class for both kinds of entry, so for any object the fields of the other kind stay
 * null. url is the only field both kinds fill. Which getters hold data depends on the kind of
 * entry.
 */
package com.obveria.cityonhand.entity;

/**
 * A collected post or welfare item of the user. Posts use type, url, urlUrl (share url),
 * fmpic and the forum fields; welfare items use url, share_url, welfare_name and pic.
 */
public class MyStoreEntity {
    /**
     * type is listed only for posts, so a welfare entry may carry no type; code that branches on
     * it must handle null.
     */
    private String type;
    private String url;
    /**
     * Posts keep their share url here and welfare items keep theirs in share_url, so sharing code
     * must read the field that matches the entry's kind.
     */
    private String urlUrl;
    /**
     * fmpic serves posts and pic serves welfare items, the same per-kind split as the share urls.
     */
    private String fmpic;
    private String forum_id;
    private String forum_name;
    private String share_url;
    private String welfare_name;
    private String pic;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlUrl() {
        return urlUrl;
    }

    public void setUrlUrl(String urlUrl) {
        this.urlUrl = urlUrl;
    }

    public String getFmpic() {
        return fmpic;
    }

    public void setFmpic(String fmpic) {
        this.fmpic = fmpic;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getForum_name() {
        return forum_name;
    }

    public void setForum_name(String forum_name) {
        this.forum_name = forum_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getWelfare_name() {
        return welfare_name;
    }

    public void setWelfare_name(String welfare_name) {
        this.welfare_name = welfare_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
