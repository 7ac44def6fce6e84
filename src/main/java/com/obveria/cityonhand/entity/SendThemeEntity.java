/*
 * Node in a category tree that holds an id, a name, a parent id and a list of child nodes of the
 * same type. Through ExpandViewEntity it shows its own name as the father title and each child's
 * name as a son title.
 */
package com.obveria.cityonhand.entity;

import com.android.widget.menu.ExpandViewEntity;

import java.io.Serializable;
import java.util.List;

public class SendThemeEntity implements ExpandViewEntity,Serializable {

    private static final long serialVersionUID = 1L;

    private String cate_id;
    private String cate_name;
    private String cat_pid;
    private List<SendThemeEntity> son;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCat_pid() {
        return cat_pid;
    }

    public void setCat_pid(String cat_pid) {
        this.cat_pid = cat_pid;
    }

    public List<SendThemeEntity> getSon() {
        return son;
    }

    public void setSon(List<SendThemeEntity> son) {
        this.son = son;
    }

    @Override
    public String getSonTitle(int position) {
        // The position must run from 0 to getSonCount() minus 1 and son must be non-null,
        // otherwise the list access throws.
        return son.get(position).getCate_name();
    }

    @Override
    public int getSonCount() {
        // A null child list counts as zero children, so a node with no children can still be
        // shown.
        if (son == null) {
            return 0;
        } else {
            return son.size();
        }
    }

    @Override
    public String getFatherTitle() {
        return this.cate_name;
    }

}
