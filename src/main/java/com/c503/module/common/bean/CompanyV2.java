/*
 * Holds a company response: a CompanyList that wraps the Company records, plus a separate default
 * Company; every field is plain and null until set.
 */
package com.c503.module.common.bean;

import java.util.List;

public class CompanyV2 extends Base {
    /**
     * This is a non-static inner class, so creating one in code needs an enclosing CompanyV2
     * instance, as in outer.new CompanyList().
     */
    public class CompanyList extends Base {
        public List<Company> getRecords() {
            return records;
        }

        public void setRecords(List<Company> records) {
            this.records = records;
        }

        private List<Company> records;
    }

    public CompanyList getCompanyList() {
        return companyList;
    }

    public void setCompanyList(CompanyList companyList) {
        this.companyList = companyList;
    }

    private CompanyList companyList;

    public Company getDefaultCompany() {
        return defaultCompany;
    }

    public void setDefaultCompany(Company defaultCompany) {
        this.defaultCompany = defaultCompany;
    }

    private Company defaultCompany;
}
