package com.norvefen.base.pager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects paged rows for a RecyclerView adapter, with pages counted from 1.
 */
public class PageHelper<T> {
   public int pageIndex = 1;// 从1开始
   public int total;
   public final RecyclerView.Adapter adapter;
   public final ArrayList<T> list = new ArrayList<>();

   public PageHelper(RecyclerView.Adapter adapter) {
      this.adapter = adapter;
   }

   /**
    * More pages exist while fewer rows are held than the reported total.
    */
   public boolean canLoadMore() {
      return getItemCount() < total;
   }

   public T getItem(int pos) {
      return list == null ? null : list.get(pos);
   }

   public int getItemCount() {
      return list == null ? 0 : list.size();
   }

   public List<T> getList() {
      return list;
   }

   public int getNextPageIndex() {
      return pageIndex + 1;
   }

   public boolean isEmpty() {
      return list.isEmpty();
   }

   /**
    * Replaces rows without notifying the adapter or changing pageIndex or total.
    */
   public void setList(List<T> datas) {
      list.clear();
      list.addAll(datas);
   }

   public void setPagedData(PagedData<T> pagedData) {
      // A page above the current one is appended, page 1 replaces the list and resets
      // pageIndex to 1, and a repeated or older page is not applied to the list. E.g. at page 2,
      // page 3 appends and page 1 refreshes.
      if (pagedData.pageIndex > pageIndex) {
         list.addAll(pagedData.list);
         adapter.notifyDataSetChanged();
         pageIndex = pagedData.pageIndex;
      } else if (pagedData.pageIndex <= 1) {
         list.clear();
         list.addAll(pagedData.list);
         adapter.notifyDataSetChanged();
         pageIndex = 1;
      }
      total = pagedData.total;
   }
}
