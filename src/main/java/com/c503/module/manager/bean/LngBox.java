/*
 * One LNG box list entry. Equality and hash depend only on id, so collections treat two entries
 * with the same id as one, whatever their code, name or status.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	LNG智能箱列表条目
 */
public class LngBox extends Base {
    private String id;
    private String code;        //箱子编号
    private String name;        //箱子用户
    private String status;        //在线状态
    private String type;        //箱子类型
    private String companyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * 历史记录去重按 id 比较
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using instanceof rather than an exact class check lets a subclass instance equal a plain
        // LngBox with the same id.
        if (!(o instanceof LngBox)) {
            return false;
        }
        LngBox that = (LngBox) o;
        // Two entries with null ids count as equal, so boxes without an id collapse into one in
        // sets.
        return (id == null ? that.id == null : id.equals(that.id));
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which fits the null-equals-null rule in equals.
        return (id == null ? 0 : id.hashCode());
    }
}
