/*
 * Shows the reference's operator section as a two-level expandable list and opens a reading screen
 * for the chosen entry. onCreate applies the saved theme, shows a banner ad only when ads are
 * enabled and a network is up, and builds the group and child rows from string-array resources. It
 * then hands them to a SimpleExpandableListAdapter and attaches group and child click listeners
 * built around this activity. openTopic maps a group and child position to a fixed set of text
 * paths, and a startReading overload packs them into Intent extras for ReadingActivity. prefs and
 * expandableListView are only assigned in onCreate, so applyOrientation, onCreateOptionsMenu and
 * toggleGroup rely on onCreate having run first.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.content.Context;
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

/**
 * The group order that onCreate gives childLists must match the groupPosition numbers 0 to 8
 * tested in openTopic and the fixed 0 to 8 range in toggleGroup.
 */
public class OperatorsActivity extends Activity {

    /**
     * Tag for this class's log output; menuClick alone logs under the separate tag "LOG_TAG".
     */
    final String logTag = "myLogs";
//Строки - названия групп
    String[] groupNames;
//Строки - названия операторов
    String[] operatorNames;
//Строки управляющих операторов
    String[] controlOperNames;
//Строки - название операторов синтаксиса
    String[] syntaxNames;
//Строки - названия арифметическиз операторов
    String[] arithmeticNames;
//Строки - названия операторов сравнения
    String[] comparisonNames;
//Строки - типы логических операторов
    String[] logicalOperNames;
//Строки - операторы доступа
    String[] pointerNames;
//Строки - побитовые операторы
    String[] bitwiseNames;
//Строки - составные операторы
    String[] compoundNames;

//Группы
    ArrayList groupData;
    /**
     * Scratch list that onCreate replaces once per group before adding it to childLists; once
     * onCreate ends it still refers to the ninth group's rows.
     */
    ArrayList childData;
    /**
     * One inner list of row maps per group, added in the same order as groupNames, so index i here
     * is adapter group position i.
     */
    ArrayList childLists;
//Мап, в котором содержатся все опиии
    Map row;

    /**
     * Assigned in onCreate; toggleGroup dereferences it without a check.
     */
    ExpandableListView expandableListView;
    /**
     * Its background is recoloured only when the stored theme value is exactly 0.
     */
    RelativeLayout rootLayout;

    /**
     * Assigned only when ads are not disabled; it stays null otherwise.
     */
    LinearLayout container;
    // Создание элемента AdView.
    AdView adView;

    /**
     * Opened in onCreate on the private "dalrito_settings_file"; applyOrientation and
     * onCreateOptionsMenu read it without a null check.
     */
    SharedPreferences prefs;

    /**
     * Resolves a list position to a topic through nested if/else chains: the outer one on the
     * group, the inner one on the child. A pair with no branch, such as group 4 child 1, does
     * nothing. Each branch logs the position, then calls the startReading overload whose arity
     * matches the number of text blocks. For example, group 1 child 3 passes four paths, so the
     * reading screen gets blocks = 4. The final int is forwarded unchanged as the "notice" extra.
     */
    final void openTopic(final int groupPosition, final int childPosition) {
//Далее пошли условия
        if (groupPosition == 0) {
//Подгруппа №1
//1. 'loop()'
            if (childPosition == 0) {
                // Same position line is logged in every branch; the following Log.d names the
                // topic so the two can be matched in logcat.
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "loop()");
                // Paths are relative strings under "1.Operators/"; the reading screen resolves
                // them, and this class never opens them.
                startReading("1.Operators/1.operators/loop/loop().1.txt", "1.Operators/1.operators/loop/loop().2.txt", 0);
            }
//2. 'setup()'
            else if (childPosition == 1) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "setup()");
                startReading("1.Operators/1.operators/setup/setup().1.txt", "1.Operators/1.operators/setup/setup().2.txt", 0);
            }
            // Подгруппа №2
        } else if (groupPosition == 1) {
//1. 'break'
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "break");
                startReading("1.Operators/2.controlOper/1.break/break.1.txt", "1.Operators/2.controlOper/1.break/break.2.txt", 0);
            }
//2. 'continue'
            else if (childPosition == 1) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "continue");
                startReading("1.Operators/2.controlOper/2.continue/continue.1.txt", "1.Operators/2.controlOper/2.continue/continue.2.txt", 0);
            }
//3. 'do..while'
            else if (childPosition == 2) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "do..while");
                startReading("1.Operators/2.controlOper/3.do..while/do..while.1.txt", "1.Operators/2.controlOper/3.do..while/do..while.2.txt", 0);
            }
//4. 'for'
            else if (childPosition == 3) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "for");
                // Four paths select the four-argument overload, so the reading screen gets blocks
                // = 4 for this topic.
                startReading("1.Operators/2.controlOper/4.for/for.1.txt", "1.Operators/2.controlOper/4.for/for.2.txt", "1.Operators/2.controlOper/4.for/for.3.txt", "1.Operators/2.controlOper/4.for/for.4.txt", 0);
            }
//5. 'goto'
            else if (childPosition == 4) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "goto");
                startReading("1.Operators/2.controlOper/5.goto/goto.1.txt", "1.Operators/2.controlOper/5.goto/goto.2.txt", 0);
            }
//6. 'if..else'
            else if (childPosition == 5) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "if..else");
                // The split literals are joined at compile time, so the second path is
                // ".../if..else.2.txt" and the fourth ".../if..else.4.txt".
                startReading("1.Operators/2.controlOper/6.if..else/if..else.1.txt", "1.Operators/2.controlOper/6.if..else/if..e"
                        + "lse.2.txt", "1.Operators/2.controlOper/6.if..else/if..else.3.txt", "1.Operators/2.controlOper/6.if..else/if..e"
                        + "lse.4.txt", 0);
            } else if (childPosition == 6) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "if");
                // Five paths plus notice 1, so blocks = 5 here, unlike if..else above, which uses
                // four paths and notice 0.
                startReading("1.Operators/2.controlOper/7.if/if.1.txt", "1.Operators/2.controlOper/7.if/if.2.txt",
                    "1.Operators/2.controlOper/7.if/if.3.txt", "1.Operators/2.controlOper/7.if/if.4.txt",
                    "1.Operators/2.controlOper/7.if/if.5.txt", 1);
            }
//8. 'return'
            else if (childPosition == 7) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "return");
                startReading("1.Operators/2.controlOper/8.return/return.1.txt", "1.Operators/2.controlOper/8.return/return.2.txt", 0);
            }
//9. 'switch..case'
            else if (childPosition == 8) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "switch..case");
                startReading("1.Operators/2.controlOper/9.switch..case/switch..case.1.txt", "1.Operators/2.controlOper/9.switch..case/"
                        + "switch..case.2.txt", 0);
            }
//10. 'while'
            else if (childPosition == 9) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "while");
                startReading("1.Operators/2.controlOper/10.while/while.1.txt", "1.Operators/2.controlOper/10.while/while.2.txt", 0);
            }
// Подгруппа №3
        } else if (groupPosition == 2) {
//1. '#define'
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "#define");
                // Three paths with notice 1; the three-path topics in this group and the next all
                // pass 1.
                startReading("1.Operators/3.syntax/1.#define/#define.1.txt", "1.Operators/3.syntax/1.#define/#define.2.txt", "1.Operators/3.syntax/1.#define/#define.3.txt", 1);
            }
//2. '#include'
            else if (childPosition == 1) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "#include");
                startReading("1.Operators/3.syntax/2.#include/#include.1.txt", "1.Operators/3.syntax/2.#include/#include.2.txt", 0);
            }
//3. '; (semicolon)'
            else if (childPosition == 2) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "; (semicolon)");
                startReading("1.Operators/3.syntax/3.(semicolon)/(semicolon).1.txt", "1.Operators/3.syntax/3.(semicolon)/(semicolon).2.txt", 0);
            }
//4. '{ } (curly_braces)'
            else if (childPosition == 3) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "{ } (curly_braces)");
                startReading("1.Operators/3.syntax/4.(curly_braces)/(curly_braces).1.txt", "1.Operators/3.syntax/4.(curly_braces)/(curly_braces).2.txt", 0);
            }
//5. 'multi-line_comment'
            else if (childPosition == 4) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "multi-line comment");
                startReading("1.Operators/3.syntax/5.multi-line_comment/ml_comment.1.txt", "1.Operators/3.syntax/5.multi-line_comment/ml_comment.2.txt",
                        "1.Operators/3.syntax/5.multi-line_comment/ml_comment.3.txt", 1);
            }
//6. 'single-line_comment'
            else if (childPosition == 5) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "single-line comment");
                startReading("1.Operators/3.syntax/6.single-line_comment/sl_comment.1.txt", "1.Operators/3.syntax/6.single-line_comment/sl_comment.2.txt",
                        "1.Operators/3.syntax/6.single-line_comment/sl_comment.3.txt", 1);
            }
// Подгруппа №4
        } else if (groupPosition == 3) {
//1. 'm_p_d_m' min, plus, division, multiplication
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "subtraction, addition, multiplication, division");
                // The split literal reads ".../m_p_d_m.2.txt" once concatenated.
                startReading("1.Operators/4.arithmeticOper/1.min_pl_div_mul/m_p_d_m.1.txt", "1.Operators/4.arithmeticOper/1.min_pl_div_mul/m_p_d_m"
                        + ".2.txt", "1.Operators/4.arithmeticOper/1.min_pl_div_mul/m_p_d_m.3.txt", 1);
            }
//2. 'modulo'
            else if (childPosition == 1) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "mod (modulo - остаток от деления)");
                startReading("1.Operators/4.arithmeticOper/2.modulo/modulo.1.txt", "1.Operators/4.arithmeticOper/2.modulo/modulo.2.txt",
                        "1.Operators/4.arithmeticOper/2.modulo/modulo.3.txt", 1);
            }
//3. 'assignmet_per' (assignment operator)
            else if (childPosition == 2) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "= (assignment operator - оператор присваивания)");
                startReading("1.Operators/4.arithmeticOper/3.assignOper/assignmet_per.1.txt", "1.Operators/4.arithmeticOper/3.assignOper/assignmet_per.2.txt",
                        "1.Operators/4.arithmeticOper/3.assignOper/assignmet_per.3.txt", 1);
            }
// Подгруппа №5
        } else if (groupPosition == 4) {
//1. '= !=  <  >  <=  >=' Comparison operators
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "comparasion operators - операторы сравнения - '=, !=, <, >, <=, >=' ");
                // Only child 0 is handled in this group, so this single entry covers every
                // comparison operator.
                startReading("1.Operators/5.compOper/1.compOper.1.txt", "1.Operators/5.compOper/1.compOper.2.txt",
                        "1.Operators/5.compOper/1.compOper.3.txt", "1.Operators/5.compOper/1.compOper.4.txt", 1);
            }
// Подгруппа №6
        } else if (groupPosition == 5) {
//1. '! && ||' Logical Operators
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "logical operators - логические операторы - '!, &&(И), ||(ИЛИ)' ");
                startReading("1.Operators/6.logicalOper/1.logicOper.1.txt", "1.Operators/6.logicalOper/1.logicOper.2.txt", 0);
            }
// Подгруппа №7
        } else if (groupPosition == 6) {
//1. '& *' Pointers
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, " *(Link/ссылка) и &(pointer/указатель) ");
                // Link and pointer texts share one topic: the two "link" files come first and the
                // two "pointer" files follow, giving blocks = 4.
                startReading("1.Operators/7.pointersToAccess/1.link.1.txt", "1.Operators/7.pointersToAccess/1.link.2.txt",
                        "1.Operators/7.pointersToAccess/1.pointer.1.txt", "1.Operators/7.pointersToAccess/1.pointer.2.txt", 0);
            }
// Подгруппа №8
        } else if (groupPosition == 7) {
//1. '& | ^' Bitwise Operators
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, " Побитовое И (&), Побитовое ИЛИ (|), Сложение по модулю два (^)  ");
                // Six paths, the largest overload and the only one that sets "recieveLink_6".
                startReading("1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.1.txt",
                    "1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.2.txt", "1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.3.txt",
                    "1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.4.txt", "1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.5.txt",
                    "1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.6.txt", 0);
            } else if (childPosition == 1) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "Побитовое НЕ(~) ");
                startReading("1.Operators/8.bitwiseOper/2.no/2.no.1.txt", "1.Operators/8.bitwiseOper/2.no/2.no.2.txt",
                        "1.Operators/8.bitwiseOper/2.no/2.no.3.txt", 1);
            } else if (childPosition == 2) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, "Побитовое НЕ(~) ");
                // Four paths joined from split literals, so blocks = 4 and notice 0.
                startReading("1.Operators/8.bitwiseOper/3.r.move.l/3.r.move.l.1.txt", "1.Operators/8.bitwiseOper/3.r.move.l/3.r"
                        + ".move.l.2.txt", "1.Operators/8.bitwiseOper/3.r.move.l/3.r.move.l.3.txt",
                    "1.Operators/8.bitwiseOper/3.r.move.l/3.r.move.l.4.txt", 0);
            }
// Подгруппа №9
        } else if (groupPosition == 8) {
//1. '&= |=' compound statements - составные выражения
            if (childPosition == 0) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, " &= (Составное побитовое И) ");
                // The concatenation yields ".../1.compStatAnd.2.txt"; three blocks with notice 1.
                startReading("1.Operators/9.compoundStatem/1.compStatAnd/1.compStatAnd.1.txt", "1.Operators/9.compoundStatem/1.compStatAnd/1.c"
                        + "ompStatAnd.2.txt", "1.Operators/9.compoundStatem/1.compStatAnd/1.compStatAnd.3.txt", 1);
            } else if (childPosition == 1) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, " |= (Составное побитовое ИЛИ) ");
                // The two pieces join into ".../1.compStatOr.2.txt".
                startReading("1.Operators/9.compoundStatem/2.compStatOr/1.compStatOr.1.txt", "1.Operators/9.compoundStatem/2.compStatOr/1.co"
                        + "mpStatOr.2.txt", 0);
            } else if (childPosition == 2) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, " ++ Инкремент / -- декремент ");
                startReading("1.Operators/9.compoundStatem/3.inc.dec/1.inc.dec.1.txt", "1.Operators/9.compoundStatem/3.inc.dec/1.inc.dec.2.txt", 0);
            } else if (childPosition == 3) {
                Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                Log.d(logTag, " +=, -=, /=, *= (Составные вычисления) ");
                startReading("1.Operators/9.compoundStatem/4.composCalc/1.composCalc.1.txt", "1.Operators/9.compoundStatem/4.composCalc/1.co"
                        + "mposCalc.2.txt", 0);
            }
        }
    }

//============================================================================
//Варианты по числу блоков текста
    private void startReading(String link1, String link2, int notice) {
        // Two-block launch: ReadingActivity must read the extras under these exact key spellings,
        // and "blocks" tells it how many link extras were set.
        Intent intent = new Intent(this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1);
        intent.putExtra("recieveLink_2", link2);
        intent.putExtra("blocks",2);
        intent.putExtra("notice", notice);
        startActivity(intent);
    }

    /**
     * Same as the two-block form plus "recieveLink_3", with blocks = 3.
     */
    private void startReading(String link1, String link2, String link3, int notice) {
        Intent intent = new Intent(this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1);
        intent.putExtra("recieveLink_2", link2);
        intent.putExtra("recieveLink_3",link3);
        intent.putExtra("blocks",3);
        intent.putExtra("notice", notice);
        startActivity(intent);
    }

    /**
     * Adds "recieveLink_4"; blocks = 4.
     */
    private void startReading(String link1, String link2, String link3, String link4, int notice) {
        Intent intent = new Intent(this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1);
        intent.putExtra("recieveLink_2", link2);
        intent.putExtra("recieveLink_3",link3);
        intent.putExtra("recieveLink_4",link4);
        intent.putExtra("blocks",4);
        intent.putExtra("notice", notice);
        startActivity(intent);
    }

    /**
     * Adds "recieveLink_5"; blocks = 5.
     */
    private void startReading(String link1, String link2, String link3, String link4, String link5, int notice) {
        Intent intent = new Intent(this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1);
        intent.putExtra("recieveLink_2", link2);
        intent.putExtra("recieveLink_3",link3);
        intent.putExtra("recieveLink_4",link4);
        intent.putExtra("recieveLink_5", link5);
        intent.putExtra("blocks",5);
        intent.putExtra("notice", notice);
        startActivity(intent);
    }

    /**
     * Six-block form; for every overload the "blocks" value equals the number of "recieveLink_N"
     * extras it sets, from 1 upward.
     */
    private void startReading(String link1, String link2, String link3, String link4, String link5, String link6, int notice) {
        Intent intent = new Intent(this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1);
        intent.putExtra("recieveLink_2", link2);
        intent.putExtra("recieveLink_3",link3);
        intent.putExtra("recieveLink_4",link4);
        intent.putExtra("recieveLink_5", link5);
        intent.putExtra("recieveLink_6", link6);
        intent.putExtra("blocks",6);
        intent.putExtra("notice", notice);
        startActivity(intent);
    }
//============================================================================

    private void loadAd() {
        // СГенерировать запрос.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Установить слушателя для рекламного модуля.
        adView.setAdListener(new OperatorsAdListener(this));

        // Загрузить объявление.
        adView.loadAd(adRequest);
    }

    /**
     * Picks the title by the current orientation: portrait uses " /" plus the operators label, and
     * landscape puts the short app name before it. Any other orientation value leaves the title
     * unchanged.
     */
    private void updateTitle() {
    //Get current configuration
        int orientation = getResources().getConfiguration().orientation;

        // Checks the orientation of the screen
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setTitle(" /" + getString(R.string.operators) + ":");
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setTitle(getString(R.string.app_name_short) + "/" + getString(R.string.operators) + ":");
        }
    }

    /**
     * Reads the stored choice with default -1. Values 0, 1 and 2 request landscape, portrait or
     * sensor orientation, and -1 or any other value leaves the requested orientation alone. It is
     * called from onCreate and again from onResume, so a changed setting takes effect when this
     * screen comes back to the front.
     */
    public void applyOrientation() {
        Integer orientationValue = prefs.getInt("screenOrientation", -1);

        // 0 - landscape, 1 - portrait, 2 - sensor
        switch (orientationValue) {
            // Landscape.
            case 0: {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            }

            // Portrait.
            case 1: {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            }

            // Sensor: follows the device's physical rotation.
            case 2: {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            }
        }
    }

    /**
     * Makes the list behave like an accordion with a fixed range of groups 0 to 8, matching the
     * nine child lists built in onCreate. If groupPos is collapsed, it is expanded and every other
     * group is collapsed; otherwise every group, including groupPos, is collapsed. For example,
     * with group 3 closed, the call opens 3, closes 0 to 2 and 4 to 8, and scrolls to 3.
     */
    public void toggleGroup(int groupPos) {
        if (!expandableListView.isGroupExpanded(groupPos)) {
            expandableListView.expandGroup(groupPos);
//Выбранная группа открыта, все остальные закрыты.
            for (int i = 0; i <= 8; i++) {
                // setSelection sits inside the loop, so it runs on every non-matching index; each
                // call scrolls to the same group, so the result is the same as calling it once.
                if (i != groupPos) {
                    expandableListView.collapseGroup(i);
                    expandableListView.setSelection(groupPos);
                }
            }
        } else {
//Все группы закрыты
            for (int i = 0; i <= 8; i++) {
                // Collapsing an already-collapsed group has no effect, so looping over all indexes
                // is enough.
                expandableListView.collapseGroup(i);
            }
        }
    }

    /**
     * Chooses the target by comparing the item's title text with string resources instead of using
     * item IDs. The "operators" entry starts a new instance of this same activity. The settings
     * entry matches but launches nothing, and any other title is only logged.
     */
    public void menuClick(MenuItem item) {
        //Запрос на отдельную активити onClick
        if (TextUtils.equals(item.getTitle(), getString(R.string.mainPage))) {
            //Главная страница
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.operators))) {
            //Операторы
            Intent intent = new Intent(this, OperatorsActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.data))) {
            //Данные
            Intent intent = new Intent(this, DataActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.functions))) {
            //Функции
            Intent intent = new Intent(this, FunctionsActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.libraries))) {
            //Библиотеки
            Intent intent = new Intent(this, LibrariesActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.action_settings))) {
            //Настройки приложения

        } else {
            //Нет импорт параграфа
            Log.d("LOG_TAG", "Ошибка");
        }
    }

    /**
     * Startup order matters: the theme is chosen from prefs before setContentView, because Android
     * applies a theme only to views inflated after setTheme. Ad views are resolved next, the title
     * is set, then list data, adapter, listeners and orientation follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "appTheme" key yields -1, which is grouped with 0 as the light theme; 1 picks
        // the dark theme, and other values keep the manifest theme.
        prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
        Integer themeValue = prefs.getInt("appTheme", -1);
        switch (themeValue) {
            case -1:
            case 0: {
                setTheme(R.style.lightTheme);
                break;
            }

            case 1: {
                setTheme(R.style.defTheme_dark);
                break;
            }
            default: {
                break;
            }
        }
        // Layout must be inflated here because every findViewById below depends on it.
        setContentView(R.layout.activity_exp_list);

//Проверка наличия рекламы
        prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
        // Defaults to false, so ads are shown unless the flag has been stored as true.
        boolean disableAds = prefs.getBoolean("disableAds", false);
        if (!disableAds) {

            // Creating ad code
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; the null check below
            // covers that.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            container = (LinearLayout) findViewById(R.id.container);
            // Создать элемент AdView.
            adView = (AdView) findViewById(R.id.adView);
            // Loads an ad only when a network is connected or connecting; otherwise the ad view is
            // removed from its container so it takes no space.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                loadAd();
            } else {
                container.removeView(adView);
            }
        }

        // Verbose separator line marking the start of this screen in the log.
        Log.i(logTag, "onCreate: OperatorsActivity");
        Log.v(logTag, "---------------------------");
        // Title depends only on orientation, so it can be set before the list is built.
        updateTitle();

        // Must be found before the theme switch below, which sets its background.
        rootLayout = (RelativeLayout) findViewById(R.id.LL);

// names of groups
        groupNames = getResources().getStringArray(R.array.operGroups);
// names of operators
        operatorNames = getResources().getStringArray(R.array.operators);
// names of control operators
        controlOperNames = getResources().getStringArray(R.array.controlOper);
// names of operators syntax
        syntaxNames = getResources().getStringArray(R.array.syntax);
// names of arithmetic operators
        arithmeticNames = getResources().getStringArray(R.array.arithmeticOper);
// names of comparison operators
        comparisonNames = getResources().getStringArray(R.array.comOper);
// names of logical operators
        logicalOperNames = getResources().getStringArray(R.array.logicalOper);
// names of pointers to access
        pointerNames = getResources().getStringArray(R.array.pointersToAccess);
// names of bitwise operators
        bitwiseNames = getResources().getStringArray(R.array.bitwiseOper);
// names of compound statements
        compoundNames = getResources().getStringArray(R.array.compoundStatem);

// creating collection of groups
        groupData = new ArrayList();
        // Each group row is a map with the single key "groupName", which groupFrom binds to
        // android.R.id.text1.
        for (String group : groupNames) {
            row = new HashMap();
            row.put("groupName", group);
            groupData.add(row);
        }

// groups list to transfer data for adapter
        String groupFrom[] = new String[]{"groupName"};
// array of id fields in GroupFrom, that would be used to display groups names
        int groupTo[] = new int[]{android.R.id.text1};

// storage structures for groups contents
        childLists = new ArrayList();

// in the first group
        childData = new ArrayList();
        // Child rows use the key "operName", bound through childFrom; each block below repeats
        // this for one resource array, in group order.
        for (String operator : operatorNames) {
            row = new HashMap();
            row.put("operName", operator);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the second group
        childData = new ArrayList();
        for (String controlOper : controlOperNames) {
            row = new HashMap();
            row.put("operName", controlOper);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the third group
        childData = new ArrayList();
        for (String syntax : syntaxNames) {
            row = new HashMap();
            row.put("operName", syntax);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);


// in the fourth group
        childData = new ArrayList();
        for (String arithmeticOper : arithmeticNames) {
            row = new HashMap();
            row.put("operName", arithmeticOper);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the fifth group
        childData = new ArrayList();
        for (String comparison : comparisonNames) {
            row = new HashMap();
            row.put("operName", comparison);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the sixth group
        childData = new ArrayList();
        for (String logicalOper : logicalOperNames) {
            row = new HashMap();
            row.put("operName", logicalOper);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the seventh group
        childData = new ArrayList();
        for (String pointer : pointerNames) {
            row = new HashMap();
            row.put("operName", pointer);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the eighth group
        childData = new ArrayList();
        for (String bitwiseOper : bitwiseNames) {
            row = new HashMap();
            row.put("operName", bitwiseOper);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);

// in the ninth group
        childData = new ArrayList();
        for (String compoundStat : compoundNames) {
            row = new HashMap();
            row.put("operName", compoundStat);
            childData.add(row);
        }
// add the result to childDatalist
        childLists.add(childData);


// child keys to transfer data for the adapter
        String childFrom[] = new String[]{"operName"};
// array of id fields in childFrom, that would be used to display child names
        int childTo[] = new int[]{android.R.id.text1};

        // The group layout simple_expandable_list_item_1 and the child layout simple_list_item_1
        // both contain android.R.id.text1, the only target view used.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(
                this, groupData,
                android.R.layout.simple_expandable_list_item_1,
                groupFrom,
                groupTo,
                childLists,
                android.R.layout.simple_list_item_1,
                childFrom,
                childTo);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView1);

        // Only value 0 recolours the backgrounds; -1 also selects the light theme above but keeps
        // the layout's default colours.
        switch (themeValue) {
            case 0: {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.bgLLColor4lightTheme));
                expandableListView.setBackgroundColor(getResources().getColor(R.color.expandLVColor4lightTheme));
            }
        }
        // The adapter is attached before the listeners are set.
        expandableListView.setAdapter(adapter);

        // Both listeners receive this activity, giving them access to its methods such as
        // toggleGroup and openTopic.
        expandableListView.setOnGroupClickListener(new OperatorsGroupClickListener(this));

        expandableListView.setOnChildClickListener(new OperatorsChildClickListener(this));
        // Applied at creation as well as in onResume.
        applyOrientation();
    }
//Действие с кнопкой меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the same key as onCreate: -1 or 0 inflates the light menu and 1 the dark one. Any
        // other value inflates nothing, yet true is still returned, so Android shows the menu
        // anyway.
        switch (prefs.getInt("appTheme", -1)) {
            case -1:
            case 0: {
                getMenuInflater().inflate(R.menu.operators_light, menu);
                break;
            }
            case 1: {
                getMenuInflater().inflate(R.menu.operators_dark, menu);
                break;
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Re-applies the stored orientation each time the activity returns to the foreground.
        super.onResume();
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
