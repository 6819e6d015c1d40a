/*
 * Offers email address completions: while the user types the part before '@', the drop-down lists
 * that text joined to each known domain suffix, and once '@' is typed only suffixes starting with
 * the typed domain part remain. Every constructor calls init, which installs the default suffix
 * list in an AutoCompleteAdapter, and setAdapterString can swap in another list. The adapter's
 * filter builds full addresses from a copy of the suffixes taken when the adapter is made. It
 * writes them into the same list that getView reads.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;

import cn.org.dalrifen.solterex.R;

public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {


    public ArrayList<String> suggestions;
    public static final String placeholder = "cai";

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        //默认设置输入一个字母就提示，当然可以自定义
        setThreshold(1);

        // These are domain suffixes, each beginning with '@', not whole addresses; the filter puts
        // the typed user part in front of them.
        suggestions = new ArrayList<String>(Arrays.asList(
                "@qq.com",
                "@163.com",
                "@126.com",
                "@gmail.com",
                "@sina.com",
                "@hotmail.com",
                "@yahoo.cn",
                "@sohu.com",
                "@foxmail.com",
                "@139.com",
                "@yeah.net",
                "@vip.qq.com",
                "@vip.sina.com"
        ));
        // The adapter is given this same list, so when filtering clears and refills the adapter,
        // the suggestions field changes with it.
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(context, R.layout.support_simple_spinner_dropdown_item, suggestions);
        setAdapter(adapter);
    }

    /**
     * 如果有新的提示代替默认提示
     */
    public void setAdapterString(ArrayList<String> suggestions) {
        // Null or empty lists are ignored and the current adapter stays. The adapter gets a copy,
        // so filtering never alters the list passed in.
        if (suggestions!=null&&suggestions.size()>0) {
            this.suggestions = suggestions;
            setAdapter(new AutoCompleteAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, new ArrayList<String>(suggestions)));
        }
    }

    public class AutoCompleteAdapter extends ArrayAdapter<String> {


        public int layoutResId;

        public ArrayList<String> originalItems;
        public ArrayList<String> sourceItems;
        public ArrayList<String> filteredItems;

        public final String logTag = "CustomFilterAdapter";

        /**
         * originalItems becomes the adapter's own backing list, which clear and addAll rewrite on
         * each published result. sourceItems is copied once here, so every later filtering pass
         * still starts from all the suffixes.
         */
        public AutoCompleteAdapter(Context context, int layoutResId, ArrayList<String> originalItems) {
            super(context, layoutResId, originalItems);

            this.originalItems = originalItems;
            sourceItems = (ArrayList<String>) originalItems.clone();
            filteredItems = new ArrayList<String>();

            this.layoutResId = layoutResId;
        }

        @Override
        public Filter getFilter() {

            return filter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(layoutResId, null);
            }

            // Reading originalItems matches the adapter's current contents because ArrayAdapter
            // stores and mutates that same list. The cast below requires the layout's root view to
            // be a TextView.
            String str = originalItems.get(position);

            if (str != null) {
                TextView txtView = (TextView) convertView;

                if (txtView != null) {
                    txtView.setText(str);
                }
            }

            return convertView;
        }

        public Filter filter = new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // Items are already full addresses, so choosing one puts the whole address into
                // the field.
                return (String) resultValue;
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                if (constraint != null) {
                    String fixedContent = constraint.toString();
                    boolean contains = fixedContent.contains("@");
                    String onlyName = "";
                    if (contains) {
                        fixedContent = fixedContent.substring(fixedContent.indexOf("@"));
                        try {
                            onlyName = constraint.toString().substring(0, constraint.toString().indexOf("@"));
                        } catch (Exception e) {

                        }

                    } else {
                        // no domain typed yet: the whole input is the user part
                        onlyName = fixedContent;
                    }

                    // filteredItems is reused on every call and is itself handed out as the result
                    // values, so it is emptied before each pass.
                    filteredItems.clear();

                    for (String item : sourceItems) {

                        if (contains&&item.toLowerCase().startsWith(fixedContent.toLowerCase())) {
                            filteredItems.add(onlyName + item);
                        } else if (!contains) {
  filteredItems.add(onlyName+item);
                        } 
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredItems;
                    filterResults.count = filteredItems.size();

                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                ArrayList<String> filtered = (ArrayList<String>) results.values;

                // With no matches the adapter keeps its previous items and no change is notified.
                if (results.count > 0) {
                    clear();

                    addAll(filtered);

                    notifyDataSetChanged();
                }
            }
        };
    }
}
