/*
 * Adds an integer total count, with a getter and setter, to the paged list data that holds drug
 * search results.
 */
package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.network.base.ListData;
import cn.org.dalrifen.solterex.search.bean.AllResultDrug;

final class DrugListData extends ListData<AllResultDrug> {
   private int total;

   public DrugListData() {}

   public final int getTotal() {
      return this.total;
   }

   public final void setTotal(int total) {
      this.total = total;
   }
}
