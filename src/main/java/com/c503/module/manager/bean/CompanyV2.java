/*
 * Response bean pairing a wrapped list of Company records with one default Company; both are plain
 * references set and read through accessors with no checks.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class CompanyV2 extends Base {
    private CompanyList companyList;

    private Company defaultCompany;


    public CompanyList getCompanyList() {
        return companyList;
    }

    public void setCompanyList(CompanyList companyList) {
        this.companyList = companyList;
    }

    public Company getDefaultCompany() {
        return defaultCompany;
    }

    public void setDefaultCompany(Company defaultCompany) {
        this.defaultCompany = defaultCompany;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing CompanyV2 object; it only
     * wraps the records list.
     */
    public class CompanyList extends Base {
        private List<Company> records;

        public List<Company> getRecords() {
            return records;
        }

        public void setRecords(List<Company> records) {
            this.records = records;
        }
    }



}
