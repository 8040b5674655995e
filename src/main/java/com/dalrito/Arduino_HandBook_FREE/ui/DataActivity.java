/*
 * Shows a two-level expandable list of reference topics and, when a topic is opened, starts
 * ReadingActivity with one to four text paths to display. onCreate runs the setup in order. It
 * reads SharedPreferences for theme, ads and orientation, and applies the theme before inflating
 * the layout. It then builds the group and child maps from string arrays, binds them through a
 * SimpleExpandableListAdapter, and attaches click listeners that are given this activity.
 * toggleGroup and openItem take the adapter's group and child positions, so the order of the
 * resource arrays, the five child lists and the switch cases in openItem must stay aligned. prefs
 * is shared by onCreate, applyOrientation and onCreateOptionsMenu.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;

import com.dalrito.Arduino_HandBook_FREE.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataActivity extends Activity {

    /**
     * Both ad fields are assigned only when the "disableAds" preference is false. Otherwise they
     * stay null, so code that touches them must sit behind the same check.
     */
    LinearLayout adContainer;
    AdView adView;

    ExpandableListView expandableListView;
    RelativeLayout layout;
    /**
     * Each array is read from a string-array resource in onCreate. groupNames supplies the five
     * group titles, and each of the other five arrays supplies one group's child titles, in that
     * order.
     */
    String[] groupNames;
    String[] constantNames;
    String[] dataTypeNames;
    String[] typeConversionNames;
    String[] varScopeNames;
    String[] auxFuncNames;
    /**
     * groups holds one map per group, keyed "groupName". childData holds one list per group, and
     * each list holds maps keyed "dataName". children and item are scratch references that
     * onCreate reassigns while it fills those lists.
     */
    ArrayList groups;
    ArrayList children;
    ArrayList childData;
    Map item;
    /**
     * Tag used for the Log.i/Log.d/Log.v calls in this activity. menuClick logs under a different
     * tag.
     */
    final String logTag = "myLogs";

    /**
     * Set at the very start of onCreate. applyOrientation, onResume and onCreateOptionsMenu
     * dereference it, so they depend on onCreate having run first.
     */
    SharedPreferences prefs;

    //раскрывание и закрытие групп
    final void toggleGroup(int groupPosition) {
        // When the tapped group is collapsed, it is expanded and every other index from 0 to 4 is
        // collapsed, so only one group stays open. For example, tapping group 2 expands 2, then
        // collapses 0, 1, 3 and 4, scrolling to group 2 on each of those passes. The bound 4
        // matches the five child lists built in onCreate.
        if (!expandableListView.isGroupExpanded(groupPosition)) {
            expandableListView.expandGroup(groupPosition);

            for (int i = 0; i <= 4; i++) {
                if(i != groupPosition) {
                    expandableListView.collapseGroup(i);
                    expandableListView.setSelection(groupPosition);
                }
            }
        }
        else{
            // When the tapped group is already open, all five groups are collapsed, including the
            // tapped one, so a second tap closes it.
            for(int i = 0; i <= 4; i++) {
                expandableListView.collapseGroup(i);

            }
        }
    }

    // открытие дочерних страниц
    void openItem(int groupPosition, int childPosition){

        // Each groupPosition block maps child positions to text paths, and the number of paths
        // picks the openReading overload. For example, group 1 child 13 passes four paths, so
        // blocks becomes 4. A child position with no case, or a group above 4, opens nothing. The
        // last argument is forwarded as the "notice" extra; it is 1 only for int, unsigned int and
        // double.
        if(groupPosition == 0){

            switch (childPosition){
                case 0:
                    // Every case logs the position pair and a topic label before opening, so a
                    // wrong mapping can be traced in logcat by comparing the label with the tapped
                    // title.
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "high.low");
                    openReading("2.Data/1.constants/1.high.low/1.high.low.1.txt", 0);
                    break;

                case 1:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "input.output.input_pullup");
                    openReading("2.Data/1.constants/2.input.output.input_pullup/2.input.output.input_pullup.1.txt", 0);
                    break;

                case 2:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "true, false");
                    openReading("2.Data/1.constants/3.true.false/3.true.false.1.txt", 0);
                    break;

                case 3:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "floatConst");
                    openReading("2.Data/1.constants/4.floatConst/4.floatConst.1.txt",
                            "2.Data/1.constants/4.floatConst/4.floatConst.2.txt", 0);
                    break;

                case 4:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "intConst");
                    openReading("2.Data/1.constants/5.intConst/5.intConst.1.txt",
                            "2.Data/1.constants/5.intConst/5.intConst.2.txt", 0);
                    break;

                default:
                    break;
            }
        }

        // Sixteen cases cover positions 0 to 15 and must follow the order of R.array.dataTypes.
        // Inserting a topic in the resource shifts every later case.
        if(groupPosition == 1){

            switch (childPosition){
                case 0:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "void");
                    openReading("2.Data/2.dataTypes/1.void/1.void.1.txt",
                            "2.Data/2.dataTypes/1.void/1.void.2.txt", 0);
                    break;

                case 1:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "boolean");
                    openReading("2.Data/2.dataTypes/2.boolean/2.boolean.1.txt",
                            "2.Data/2.dataTypes/2.boolean/2.boolean.2.txt", 0);
                    break;

                case 2:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "char");
                    openReading("2.Data/2.dataTypes/3.char/3.char.1.txt",
                            "2.Data/2.dataTypes/3.char/3.char.2.txt", 0);
                    break;

                case 3:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "unsigned char");
                    openReading("2.Data/2.dataTypes/4.unsignedChar/4.unsignedChar.1.txt",
                            "2.Data/2.dataTypes/4.unsignedChar/4.unsignedChar.2.txt", 0);
                    break;

                case 4:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "byte");
                    openReading("2.Data/2.dataTypes/5.byte/5.byte.1.txt",
                            "2.Data/2.dataTypes/5.byte/5.byte.2.txt", 0);
                    break;

                case 5:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "int");
                    // Here notice is 1, with three paths, so ReadingActivity receives blocks 3 and
                    // notice 1 for this topic.
                    openReading("2.Data/2.dataTypes/6.int/6.int.1.txt",
                            "2.Data/2.dataTypes/6.int/6.int.2.txt",
                            "2.Data/2.dataTypes/6.int/6.int.3.txt", 1);
                    break;

                case 6:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "unsigned int");
                    openReading("2.Data/2.dataTypes/7.unsignedInt/7.unsignedInt.1.txt",
                            "2.Data/2.dataTypes/7.unsignedInt/7.unsignedInt.2.txt",
                            "2.Data/2.dataTypes/7.unsignedInt/7.unsignedInt.3.txt", 1);
                    break;

                case 7:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "word");
                    openReading("2.Data/2.dataTypes/8.word/8.word.1.txt",
                            "2.Data/2.dataTypes/8.word/8.word.2.txt", 0);
                    break;

                case 8:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "long");
                    openReading("2.Data/2.dataTypes/9.long/9.long.1.txt",
                            "2.Data/2.dataTypes/9.long/9.long.2.txt", 0);
                    break;

                case 9:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "unsigned long");
                    openReading("2.Data/2.dataTypes/10.unsignedLong/10.unsignedLong.1.txt",
                            "2.Data/2.dataTypes/10.unsignedLong/10.unsignedLong.2.txt", 0);
                    break;

                case 10:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "short");
                    openReading("2.Data/2.dataTypes/11.short/11.short.1.txt",
                            "2.Data/2.dataTypes/11.short/11.short.2.txt", 0);
                    break;

                case 11:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "float");
                    openReading("2.Data/2.dataTypes/12.float/12.float.1.txt",
                            "2.Data/2.dataTypes/12.float/12.float.2.txt", 0);
                    break;

                case 12:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "double");
                    openReading("2.Data/2.dataTypes/13.double/13.double.1.txt",
                            "2.Data/2.dataTypes/13.double/13.double.2.txt",
                            "2.Data/2.dataTypes/13.double/13.double.3.txt", 1);
                    break;

                case 13:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "string - массив символов");
                    openReading("2.Data/2.dataTypes/14.stringMass/14.stringMass.1.txt",
                            "2.Data/2.dataTypes/14.stringMass/14.stringMass.2.txt",
                            "2.Data/2.dataTypes/14.stringMass/14.stringMass.3.txt",
                            "2.Data/2.dataTypes/14.stringMass/14.stringMass.4.txt", 0);
                    break;

                case 14:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "String - объект");
                    openReading("2.Data/2.dataTypes/15.stringObj/15.stringObj.1.txt",
                            "2.Data/2.dataTypes/15.stringObj/15.stringObj.2.txt", 0);
                    break;

                case 15:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "массивы");
                    openReading("2.Data/2.dataTypes/16.array/16.array.1.txt",
                            "2.Data/2.dataTypes/16.array/16.array.2.txt", 0);
                    break;

                default:
                    break;
            }
        }

        // Six conversion topics, each with a single file, so each call takes the one-path overload
        // and sends blocks 1.
        if(groupPosition == 2){

            switch (childPosition){
                case 0:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "char()");
                    openReading("2.Data/3.typeConversion/1.char()/1.char().1.txt", 0);
                    break;

                case 1:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "byte()");
                    openReading("2.Data/3.typeConversion/2.byte()/2.byte().1.txt", 0);
                    break;

                case 2:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "int()");
                    openReading("2.Data/3.typeConversion/3.int()/3.int().1.txt", 0);
                    break;

                case 3:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "word()");
                    openReading("2.Data/3.typeConversion/4.word()/4.word().1.txt", 0);
                    break;

                case 4:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "long()");
                    openReading("2.Data/3.typeConversion/5.long()/5.long().1.txt", 0);
                    break;

                case 5:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "float()");
                    openReading("2.Data/3.typeConversion/6.float()/6.float().1.txt", 0);
                    break;

                default:
                    break;
            }
        }

        // Four topics matching R.array.varScopeAndSpec. Each opens two files.
        if(groupPosition == 3){

            switch (childPosition) {
                case 0:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "область видимости переменной");
                    openReading("2.Data/4.varScopeAndSpec/1.varScopeAndSpec/1.varScopeAndSpec.1.txt",
                            "2.Data/4.varScopeAndSpec/1.varScopeAndSpec/1.varScopeAndSpec.2.txt", 0);
                    break;

                case 1:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "static");
                    openReading("2.Data/4.varScopeAndSpec/2.static/2.static.1.txt",
                            "2.Data/4.varScopeAndSpec/2.static/2.static.2.txt", 0);
                    break;

                case 2:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "volatile");
                    openReading("2.Data/4.varScopeAndSpec/3.volatile/3.volatile.1.txt",
                            "2.Data/4.varScopeAndSpec/3.volatile/3.volatile.2.txt", 0);
                    break;

                case 3:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "const");
                    openReading("2.Data/4.varScopeAndSpec/4.const/4.const.1.txt",
                            "2.Data/4.varScopeAndSpec/4.const/4.const.2.txt", 0);
                    break;

                default:
                    break;
            }
        }

        // Only child 0 is mapped, so this group's resource array needs sizeof() as its first
        // entry.
        if(groupPosition == 4){
            switch (childPosition){

                case 0:
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "sizeof()");
                    openReading("2.Data/5.auxFunc/1.sizeof()/1.sizeof().1.txt",
                            "2.Data/5.auxFunc/1.sizeof()/1.sizeof().2.txt", 0);
                    break;

                default:
                    break;
            }
        }
    }

    //методы открытия чтения
    private void openReading(String link1, int notice){
        // The extra keys, including the spelling "recieveLink_N", must match what ReadingActivity
        // reads. Only keys 1 to blocks are put, so the receiver should use blocks to know how many
        // links exist.
        Intent intReading = new Intent(this, ReadingActivity.class);
        intReading.putExtra("recieveLink_1", link1);
        intReading.putExtra("blocks", 1);
        intReading.putExtra("notice", notice);
        startActivity(intReading);
    }

    private void openReading(String link1, String link2, int notice){
        // Same as the single-path version but adds "recieveLink_2" and sets blocks to 2.
        Intent intReading = new Intent(this, ReadingActivity.class);
        intReading.putExtra("recieveLink_1", link1);
        intReading.putExtra("recieveLink_2", link2);
        intReading.putExtra("blocks", 2);
        intReading.putExtra("notice", notice);
        startActivity(intReading);
    }

    private void openReading(String link1, String link2, String link3, int notice){
        // Three paths are passed as "recieveLink_1" to "recieveLink_3" with blocks 3. This is the
        // only overload that openItem calls with notice 1.
        Intent intReading = new Intent(this, ReadingActivity.class);
        intReading.putExtra("recieveLink_1", link1);
        intReading.putExtra("recieveLink_2", link2);
        intReading.putExtra("recieveLink_3", link3);
        intReading.putExtra("blocks", 3);
        intReading.putExtra("notice", notice);
        startActivity(intReading);
    }

    private void openReading(String link1, String link2, String link3, String link4, int notice){
        // Four paths with blocks 4. It is used only for the character-array string topic.
        Intent intReading = new Intent(this, ReadingActivity.class);
        intReading.putExtra("recieveLink_1", link1);
        intReading.putExtra("recieveLink_2", link2);
        intReading.putExtra("recieveLink_3", link3);
        intReading.putExtra("recieveLink_4", link4);
        intReading.putExtra("blocks", 4);
        intReading.putExtra("notice", notice);
        startActivity(intReading);
    }

    //даунлоад и обновление заголовка
    private void loadAd() {
        // adView must be non-null here. onCreate calls this only inside the ads-enabled branch,
        // after findViewById and only when a network is connected or connecting. The listener is
        // built with this activity before loading starts.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new DataAdListener(this));
        adView.loadAd(adRequest);
    }

    private void updateTitle(){
        // In portrait the title is " /" plus the data label. In landscape the short app name is
        // prefixed. Any other orientation value leaves the title as set by the manifest or theme.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setTitle(" /" + getString(R.string.data) + ":");
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setTitle(getString(R.string.app_name_short) + "/" + getString(R.string.data) + ":");
        }
    }

    //метод изменения ориентации
    public void applyOrientation() {
        //определяем, какой должна быть ориентация по сохраненной в настройках
        Integer orientation = prefs.getInt("screenOrientation", -1);

        // Stored values are 0 for landscape, 1 for portrait and 2 for sensor-driven. The default
        // -1, or any other value, matches no branch, so the requested orientation is left
        // unchanged. The Integer is unboxed for each == comparison.
        if (orientation == 0) {//горизонт
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == 1) {//вертик
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == 2) {//авто
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }

    //метод onClick для каждого пункта меню
    public void menuClick(MenuItem item) {
        // Items are matched by comparing their title text with localized strings, not by item id.
        // Changing a menu title or one of these string resources changes which branch runs.
        // TextUtils.equals compares the CharSequence title and the String by content.
        if(TextUtils.equals(item.getTitle(), getString(R.string.mainPage))) {
            Intent intMain = new Intent(this, MainActivity.class);
            startActivity(intMain);

        } else if(TextUtils.equals(item.getTitle(), getString(R.string.operators))) {
            Intent intOperators = new Intent(this, OperatorsActivity.class);
            startActivity(intOperators);

        } else if(TextUtils.equals(item.getTitle(), getString(R.string.data))) {
            // The current activity is not finished and no intent flags are set, so choosing this
            // item stacks a new DataActivity instance on top of this one.
            Intent intData = new Intent(this, DataActivity.class);
            startActivity(intData);

        } else if(TextUtils.equals(item.getTitle(), getString(R.string.functions))) {
            Intent intFunctions = new Intent(this, FunctionsActivity.class);
            startActivity(intFunctions);

        } else if(TextUtils.equals(item.getTitle(), getString(R.string.libraries))) {
            Intent intLibraries = new Intent(this, LibrariesActivity.class);
            startActivity(intLibraries);

        } else if(TextUtils.equals(item.getTitle(), getString(R.string.action_settings))) {
            // пункт настроек здесь ничего не делает

        } else
        {
            // Reached when a title matches none of the six strings. It logs under "LOG_TAG", not
            // logTag.
            Log.d("LOG_TAG", "Ошибка");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in a fixed order: the theme before setContentView, views only after
        // setContentView, and the list setup before applyOrientation.
        super.onCreate(savedInstanceState);

        //получаем настройки
        prefs = getSharedPreferences("dalrito_settings_file", MODE_PRIVATE);

        //получаем сохраненную тему
        Integer iTheme = prefs.getInt("appTheme", -1);

        //настраиваем тему исходя из сохраненной в настройках
        switch (iTheme){
            // Only 0 and 1 select a style. The default -1 or any other value skips setTheme, so
            // the manifest theme stays in effect. setTheme has to run before setContentView for
            // the inflated views to pick it up.
            case 0:
                setTheme(R.style.lightTheme);
                break;
            case 1:
                setTheme(R.style.defTheme_dark);
                break;
        }

        // Every findViewById call below depends on this layout, including the ad container, LL and
        // expandableListView1.
        setContentView(R.layout.activity_exp_list);

        //если реклама не отключена
        if(!prefs.getBoolean("disableAds", false)) {
            //получаем состояние сети: подключена или нет
            ConnectivityManager mCM = (ConnectivityManager) getSystemService(DataActivity.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which is why the check
            // below tests for null before calling isConnectedOrConnecting.
            NetworkInfo mNfo = mCM.getActiveNetworkInfo();

            //реклама
            adContainer = (LinearLayout) findViewById(R.id.container);
            // The views are looked up only when ads are enabled, so adContainer and adView stay
            // null otherwise.
            adView = (AdView) findViewById(R.id.adView);

            // With a live or pending connection the ad is requested. Otherwise the AdView is
            // removed from its container, though the adView field still refers to it.
            if (mNfo != null && mNfo.isConnectedOrConnecting()) {
                loadAd();
            } else {
                // Removing the view frees its space in the layout instead of leaving an empty ad
                // slot.
                adContainer.removeView(adView);
            }
        }

        // Kept as a field so the light-theme branch below can recolor the root background.
        this.layout = (RelativeLayout) findViewById(R.id.LL);

        Log.i(logTag, "onCreate: DataActivity");
        Log.v(logTag, "---------------------------");

        // Runs once here and is not repeated on rotation within this method. If the configuration
        // change recreates the activity, it runs again.
        updateTitle();

        // Five child arrays are read, one per group. Their order must match the order of
        // groupNames, and the sizes of the later arrays bound the child positions openItem can
        // receive.
        groupNames = getResources().getStringArray(R.array.dataGroups);
        constantNames = getResources().getStringArray(R.array.constants);
        dataTypeNames = getResources().getStringArray(R.array.dataTypes);
        typeConversionNames = getResources().getStringArray(R.array.typeConversion);
        varScopeNames = getResources().getStringArray(R.array.varScopeAndSpec);
        auxFuncNames = getResources().getStringArray(R.array.auxFunc);

        //заполняем массив названий групп
        groups = new ArrayList();
        // A fresh HashMap is made on each pass, so each group keeps its own map even though the
        // item field is reused.
        for (String group : groupNames) {

            //заполняем названия
            item = new HashMap();
            // The key must equal the single entry in groupFrom for the adapter to find the title.
            item.put("groupName", group);
            groups.add(item);
        }

        // список атрибутов для сопоставления
        String[] groupFrom = {"groupName"};
        // text1 is the TextView id inside the platform layouts passed to the adapter, so each
        // title lands in that view.
        int[] groupTo = {android.R.id.text1};

        // The index of each child list in childData is the group position it belongs to. The adds
        // below run in group order 0 to 4.
        childData = new ArrayList();

        //заполняем массив названий дочерних элементов
        children = new ArrayList();

        //создаем нужное количество массивов для дочерних элементов
        for (String constant : constantNames) {
            //заполняем названия
            item = new HashMap();
            item.put("dataName", constant);
            children.add(item);
        }
        // The constants list becomes group 0, which openItem handles in its first block.
        childData.add(children);

        // A new list is created before each group so the lists already added to childData are not
        // appended to.
        children = new ArrayList();
        for (String dataType : dataTypeNames) {
            //заполняем названия
            item = new HashMap();
            item.put("dataName", dataType);
            children.add(item);
        }
        // The data types list becomes group 1, matching its sixteen cases in openItem.
        childData.add(children);

        children = new ArrayList();
        for (String typeConvers : typeConversionNames) {
            //заполняем названия
            item = new HashMap();
            item.put("dataName", typeConvers);
            children.add(item);
        }
        // The type conversion list becomes group 2.
        childData.add(children);

        children = new ArrayList();
        for (String varScope : varScopeNames) {
            //заполняем названия
            item = new HashMap();
            item.put("dataName", varScope);
            children.add(item);
        }
        // The scope and specifier list becomes group 3.
        childData.add(children);

        children = new ArrayList();
        for (String auxFunc : auxFuncNames) {
            //заполняем названия
            item = new HashMap();
            item.put("dataName", auxFunc);
            children.add(item);
        }
        // The helper function list becomes group 4, the last index that toggleGroup loops over.
        childData.add(children);

        //список атрибутов для сопоставления
        String[] childFrom = {"dataName"};
        // Matches the "dataName" key used for every child map, shown in the platform list item's
        // text1.
        int[] childTo = {android.R.id.text1};

        // The adapter reads groups and childData through the keys in groupFrom and childFrom and
        // the platform row layouts, with no custom view code.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(
                this, groups, android.R.layout.simple_expandable_list_item_1, groupFrom,
                groupTo, childData, android.R.layout.simple_list_item_1,
                childFrom, childTo);

        //получаем ЭСЛично
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView1);

        //в зависимости от текущей темы настраиваем фон ЭСЛО
        switch (iTheme) {
            // Only the light theme (0) recolors the backgrounds. For dark or default, the colors
            // from the layout and theme stay.
            case 0:
                layout.setBackgroundColor(getResources().getColor(R.color.bgLLColor4lightTheme));
                expandableListView.setBackgroundColor(getResources().getColor(R.color.expandLVColor4lightTheme));
                break;
        }

        // The adapter has to be attached before the listeners fire, because the positions they
        // receive come from it.
        expandableListView.setAdapter(adapter);

        //устанавливаем слушатель на группы
        expandableListView.setOnGroupClickListener(new DataGroupClickListener(this));

        //слушатель на дочерние
        expandableListView.setOnChildClickListener(new DataChildClickListener(this));

        // Called here and again in onResume, so an orientation saved on another screen takes
        // effect when the user comes back.
        applyOrientation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        Integer iTheme = prefs.getInt("appTheme", -1);

        // A saved 0, or no saved value (-1), inflates the light menu, and 1 inflates the dark one.
        // Any other value inflates nothing, yet true is still returned.
        switch (iTheme){
            case -1:
            case 0:
                getMenuInflater().inflate(R.menu.data_light, menu);
                break;
            case 1:
                getMenuInflater().inflate(R.menu.data_dark, menu);
                break;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the "screenOrientation" preference each time the activity returns to the
        // foreground.
        applyOrientation();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
