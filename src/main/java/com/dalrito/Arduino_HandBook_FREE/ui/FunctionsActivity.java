/*
 * Shows the Arduino function reference as an expandable two-level list and opens the matching
 * reading screen when an entry is tapped. onCreate reads saved preferences (theme, ads, screen
 * orientation), builds groupData and childData from string-array resources, and attaches a
 * SimpleExpandableListAdapter plus group and child click listeners that receive this activity.
 * openExample turns a (groupPosition, childPosition) pair into two, three or five asset text paths
 * and hands them to ReadingActivity through one of the openReading*Links helpers. The group
 * numbers in openExample, the order of the eleven child lists built in onCreate and the upper
 * bound of 10 in toggleGroup must all describe the same eleven groups.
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
 * Activity for the functions section; its list state lives in fields filled once in onCreate and
 * read afterwards by toggleGroup and openExample.
 */
public class FunctionsActivity extends Activity {

    /**
     * Tag shared by the navigation and lifecycle log calls in this class.
     */
    final String logTag = "myLogs";

    /**
     * Found in onCreate; toggleGroup depends on it, so toggleGroup must not run before onCreate
     * has assigned it.
     */
    ExpandableListView expandableList;

    /**
     * One HashMap per group, each holding only the key "groupName"; its order follows the
     * funcGroups resource array and sets the group indexes the adapter reports.
     */
    ArrayList groupData;
    /**
     * List of child lists, one per group, added in the same order as groupData, so childData index
     * N holds the entries of group N.
     */
    ArrayList childData;
    /**
     * Scratch list reused while onCreate builds childData; after onCreate it still points at the
     * last group's list.
     */
    ArrayList childList;
    /**
     * Scratch map reused for every group and child entry built in onCreate; each loop pass
     * allocates a new map, so entries already added are not overwritten.
     */
    Map currentMap;

    /**
     * Group titles read from R.array.funcGroups; their count and order have to agree with the
     * eleven child arrays below.
     */
    String[] funcGroups;
    /**
     * Each of the arrays below holds the entry titles of one group, and its index order has to
     * agree with the childPosition cases in openExample.
     */
    String[] digitalIO;
    String[] analogIO;
    String[] onlyDue;
    String[] advancedIO;
    String[] timeFuncs;
    String[] mathematicalCalc;
    String[] trigonometry;
    String[] randomNum;
    String[] bitsAndBytes;
    String[] externalInter;
    String[] interrupts;

    /**
     * Only assigned when ads are enabled in settings; otherwise it stays null.
     */
    AdView adView;
    /**
     * Parent layout of the ad view; the ad view is removed from it when there is no network.
     */
    LinearLayout container;

    /**
     * Root layout, recolored in onCreate when the light theme is selected.
     */
    RelativeLayout rootLayout;
    /**
     * The "dalrito_settings_file" preferences, read for appTheme, disableAds and
     * screenOrientation.
     */
    SharedPreferences settings;


    /**
     * Maps a list position to its reference text files and opens them; a position with no matching
     * case does nothing. Folder numbers are the positions plus one: groupPosition 3, childPosition
     * 2 selects "4.advancedIO/3.shiftOut()" and opens five blocks, while groupPosition 3,
     * childPosition 4 selects "5.pulseIn()" with two blocks. Three- and five-block entries pass
     * notice 1, two-block entries pass notice 0.
     */
    final void openExample(int groupPosition, int childPosition)
    {
        // функции ввода-вывода
        if (groupPosition == 0) {
            // Case numbers follow the order of the digitalIO array, which becomes the children of
            // group 0.
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "pinMode()");
                    // Each block file is named after its folder with a block number appended, so
                    // block k of pinMode is "1.pinMode().k.txt".
                    openReadingThreeLinks("3.Functions/1.digitalIO/1.pinMode()/1.pinMode().1.txt",
                            "3.Functions/1.digitalIO/1.pinMode()/1.pinMode().2.txt",
                            "3.Functions/1.digitalIO/1.pinMode()/1.pinMode().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "digitalWrite()");
                    openReadingThreeLinks("3.Functions/1.digitalIO/2.digitalWrite()/2.digitalWrite().1.txt",
                            "3.Functions/1.digitalIO/2.digitalWrite()/2.digitalWrite().2.txt",
                            "3.Functions/1.digitalIO/2.digitalWrite()/2.digitalWrite().3.txt", 1);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "digitalRead()");
                    openReadingThreeLinks("3.Functions/1.digitalIO/3.digitalRead()/3.digitalRead().1.txt",
                            "3.Functions/1.digitalIO/3.digitalRead()/3.digitalRead().2.txt",
                            "3.Functions/1.digitalIO/3.digitalRead()/3.digitalRead().3.txt", 1);
                }
                break;
            }
        }

        // аналоговые функции ввода-вывода
        if (groupPosition == 1) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "analogReference()");
                    openReadingThreeLinks("3.Functions/2.analogIO/1.analogReference()/1.analogReference().1.txt",
                            "3.Functions/2.analogIO/1.analogReference()/1.analogReference().2.txt",
                            "3.Functions/2.analogIO/1.analogReference()/1.analogReference().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "analogRead()");
                    openReadingThreeLinks("3.Functions/2.analogIO/2.analogRead()/2.analogRead().1.txt",
                            "3.Functions/2.analogIO/2.analogRead()/2.analogRead().2.txt",
                            "3.Functions/2.analogIO/2.analogRead()/2.analogRead().3.txt", 1);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "analogWrite() - PWM");
                    openReadingThreeLinks("3.Functions/2.analogIO/3.analogWrite()/3.analogWrite().1.txt",
                            "3.Functions/2.analogIO/3.analogWrite()/3.analogWrite().2.txt",
                            "3.Functions/2.analogIO/3.analogWrite()/3.analogWrite().3.txt", 1);
                }
                break;
            }
        }

        // функции только для Due
        if (groupPosition == 2) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "analogReadResolution()");
                    openReadingThreeLinks("3.Functions/3.onlyDue/1.analogReadResolution()/1.analogReadResolution().1.txt",
                            "3.Functions/3.onlyDue/1.analogReadResolution()/1.analogReadResolution().2.txt",
                            "3.Functions/3.onlyDue/1.analogReadResolution()/1.analogReadResolution().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "analogWriteResolution()");
                    openReadingThreeLinks("3.Functions/3.onlyDue/2.analogWriteResolution()/2.analogWriteResolution().1.txt",
                            "3.Functions/3.onlyDue/2.analogWriteResolution()/2.analogWriteResolution().2.txt",
                            "3.Functions/3.onlyDue/2.analogWriteResolution()/2.analogWriteResolution().3.txt", 1);
                }
                break;
            }
        }

        // специфические функции ввода-вывода
        if (groupPosition == 3) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "tone()");
                    openReadingThreeLinks("3.Functions/4.advancedIO/1.tone()/1.tone().1.txt",
                            "3.Functions/4.advancedIO/1.tone()/1.tone().2.txt",
                            "3.Functions/4.advancedIO/1.tone()/1.tone().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "noTone()");
                    openReadingThreeLinks("3.Functions/4.advancedIO/2.noTone()/2.noTone().1.txt",
                            "3.Functions/4.advancedIO/2.noTone()/2.noTone().2.txt",
                            "3.Functions/4.advancedIO/2.noTone()/2.noTone().3.txt", 1);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "shiftOut()");
                    // shiftOut is the only entry split into five blocks, so it is the only caller
                    // of openReadingFiveLinks.
                    openReadingFiveLinks("3.Functions/4.advancedIO/3.shiftOut()/3.shiftOut().1.txt",
                            "3.Functions/4.advancedIO/3.shiftOut()/3.shiftOut().2.txt",
                            "3.Functions/4.advancedIO/3.shiftOut()/3.shiftOut().3.txt",
                            "3.Functions/4.advancedIO/3.shiftOut()/3.shiftOut().4.txt",
                            "3.Functions/4.advancedIO/3.shiftOut()/3.shiftOut().5.txt", 1);
                }
                break;

                case 3: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "shiftIn()");
                    openReadingThreeLinks("3.Functions/4.advancedIO/4.shiftIn()/4.shiftIn().1.txt",
                            "3.Functions/4.advancedIO/4.shiftIn()/4.shiftIn().2.txt",
                            "3.Functions/4.advancedIO/4.shiftIn()/4.shiftIn().3.txt", 1);
                }
                break;

                case 4: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "pulseIn()");
                    // Two-block entries such as this one pass notice 0 instead of 1.
                    openReadingTwoLinks("3.Functions/4.advancedIO/5.pulseIn()/5.pulseIn().1.txt",
                            "3.Functions/4.advancedIO/5.pulseIn()/5.pulseIn().2.txt", 0);
                }
                break;
            }
        }

        // время
        if (groupPosition == 4) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "millis()");
                    openReadingThreeLinks("3.Functions/5.time/1.millis()/1.millis().1.txt",
                            "3.Functions/5.time/1.millis()/1.millis().2.txt",
                            "3.Functions/5.time/1.millis()/1.millis().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "micros()");
                    openReadingThreeLinks("3.Functions/5.time/2.micros()/2.micros().1.txt",
                            "3.Functions/5.time/2.micros()/2.micros().2.txt",
                            "3.Functions/5.time/2.micros()/2.micros().3.txt", 1);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "delay()");
                    openReadingThreeLinks("3.Functions/5.time/3.delay()/3.delay().1.txt",
                            "3.Functions/5.time/3.delay()/3.delay().2.txt",
                            "3.Functions/5.time/3.delay()/3.delay().3.txt", 1);
                }
                break;

                case 3: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "delayMicroseconds()");
                    openReadingThreeLinks("3.Functions/5.time/4.delayMicroseconds()/4.delayMicroseconds().1.txt",
                            "3.Functions/5.time/4.delayMicroseconds()/4.delayMicroseconds().2.txt",
                            "3.Functions/5.time/4.delayMicroseconds()/4.delayMicroseconds().3.txt", 1);
                }
                break;
            }
        }

        // математические вычисления
        if (groupPosition == 5) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "min()");
                    openReadingThreeLinks("3.Functions/6.mathematicalCalc/1.min()/1.min().1.txt",
                            "3.Functions/6.mathematicalCalc/1.min()/1.min().2.txt",
                            "3.Functions/6.mathematicalCalc/1.min()/1.min().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "max()");
                    openReadingThreeLinks("3.Functions/6.mathematicalCalc/2.max()/2.max().1.txt",
                            "3.Functions/6.mathematicalCalc/2.max()/2.max().2.txt",
                            "3.Functions/6.mathematicalCalc/2.max()/2.max().3.txt", 1);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "delay()");
                    // The files opened here come from the "3.abs()" folder, which is item three of
                    // the mathematicalCalc group.
                    openReadingThreeLinks("3.Functions/6.mathematicalCalc/3.abs()/3.abs().1.txt",
                            "3.Functions/6.mathematicalCalc/3.abs()/3.abs().2.txt",
                            "3.Functions/6.mathematicalCalc/3.abs()/3.abs().3.txt", 1);
                }
                break;

                case 3: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "constrain()");
                    openReadingTwoLinks("3.Functions/6.mathematicalCalc/4.constrain()/4.constrain().1.txt",
                            "3.Functions/6.mathematicalCalc/4.constrain()/4.constrain().2.txt", 0);
                }
                break;

                case 4: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "map()");
                    openReadingTwoLinks("3.Functions/6.mathematicalCalc/5.map()/5.map().1.txt",
                            "3.Functions/6.mathematicalCalc/5.map()/5.map().2.txt", 0);
                }
                break;

                case 5: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "pow()");
                    openReadingTwoLinks("3.Functions/6.mathematicalCalc/6.pow()/6.pow().1.txt",
                            "3.Functions/6.mathematicalCalc/6.pow()/6.pow().2.txt", 0);
                }
                break;

                case 6: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "sqrt()");
                    openReadingTwoLinks("3.Functions/6.mathematicalCalc/7.sqrt()/7.sqrt().1.txt",
                            "3.Functions/6.mathematicalCalc/7.sqrt()/7.sqrt().2.txt", 0);
                }
                break;

                case 7: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "sq()");
                    openReadingTwoLinks("3.Functions/6.mathematicalCalc/8.sq()/8.sq().1.txt",
                            "3.Functions/6.mathematicalCalc/8.sq()/8.sq().2.txt", 0);
                }
                break;
            }
        }

        // тригонометрия
        if (groupPosition == 6) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "sin()");
                    openReadingTwoLinks("3.Functions/7.trigonometry/1.sin()/1.sin().1.txt",
                            "3.Functions/7.trigonometry/1.sin()/1.sin().2.txt", 0);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "cos()");
                    openReadingTwoLinks("3.Functions/7.trigonometry/2.cos()/2.cos().1.txt",
                            "3.Functions/7.trigonometry/2.cos()/2.cos().2.txt", 0);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "tan()");
                    openReadingTwoLinks("3.Functions/7.trigonometry/3.tan()/3.tan().1.txt",
                            "3.Functions/7.trigonometry/3.tan()/3.tan().2.txt", 0);
                }
                break;
            }
        }

        // случайные числа
        if (groupPosition == 7) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "randomSeed()");
                    openReadingTwoLinks("3.Functions/8.randomNum/1.randomSeed()/1.randomSeed().1.txt",
                            "3.Functions/8.randomNum/1.randomSeed()/1.randomSeed().2.txt", 0);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "random()");
                    openReadingTwoLinks("3.Functions/8.randomNum/2.random()/2.random().1.txt",
                            "3.Functions/8.randomNum/2.random()/2.random().2.txt", 0);
                }
                break;
            }
        }

        // биты и байты
        if (groupPosition == 8) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "lowByte()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/1.lowByte()/1.lowByte().1.txt",
                            "3.Functions/9.bitsAndBytes/1.lowByte()/1.lowByte().2.txt", 0);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "highByte()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/2.highByte()/2.highByte().1.txt",
                            "3.Functions/9.bitsAndBytes/2.highByte()/2.highByte().2.txt", 0);
                }
                break;

                case 2: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "bitRead()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/3.bitRead()/3.bitRead().1.txt",
                            "3.Functions/9.bitsAndBytes/3.bitRead()/3.bitRead().2.txt", 0);
                }
                break;

                case 3: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "bitWrite()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/4.bitWrite()/4.bitWrite().1.txt",
                            "3.Functions/9.bitsAndBytes/4.bitWrite()/4.bitWrite().2.txt", 0);
                }
                break;

                case 4: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "bitSet()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/5.bitSet()/5.bitSet().1.txt",
                            "3.Functions/9.bitsAndBytes/5.bitSet()/5.bitSet().2.txt", 0);
                }
                break;

                case 5: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "bitClear()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/6.bitClear()/6.bitClear().1.txt",
                            "3.Functions/9.bitsAndBytes/6.bitClear()/6.bitClear().2.txt", 0);
                }
                break;

                case 6: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "bit()");
                    openReadingTwoLinks("3.Functions/9.bitsAndBytes/7.bit()/7.bit().1.txt",
                            "3.Functions/9.bitsAndBytes/7.bit()/7.bit().2.txt", 0);
                }
                break;
            }
        }

        // внешние прерывания
        if (groupPosition == 9) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "attachInterrupt()");
                    openReadingThreeLinks("3.Functions/10.externalInter/1.attachInterrupt()/1.attachInterrupt().1.txt",
                            "3.Functions/10.externalInter/1.attachInterrupt()/1.attachInterrupt().2.txt",
                            "3.Functions/10.externalInter/1.attachInterrupt()/1.attachInterrupt().3.txt", 1);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "detachInterrupt()");
                    openReadingTwoLinks("3.Functions/10.externalInter/2.detachInterrupt()/2.detachInterrupt().1.txt",
                            "3.Functions/10.externalInter/2.detachInterrupt()/2.detachInterrupt().2.txt", 0);
                }
                break;
            }
        }

        // прерывания
        if (groupPosition == 10) {
            switch (childPosition) {
                case 0: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "interrupts()");
                    openReadingTwoLinks("3.Functions/11.interrupts/1.interrupts()/1.interrupts().1.txt",
                                        "3.Functions/11.interrupts/1.interrupts()/1.interrupts().2.txt", 0);
                }
                break;

                case 1: {
                    Log.i(logTag, "groupPosition: " + groupPosition + " childPosition: " + childPosition);
                    Log.d(logTag, "noInterrupts()");
                    openReadingTwoLinks("3.Functions/11.interrupts/2.noInterrupts()/2.noInterrupts().1.txt",
                                        "3.Functions/11.interrupts/2.noInterrupts()/2.noInterrupts().2.txt", 0);
                }
                break;
            }
        }

    }


    //  отправляем данные для ReadingActivity о двух блоках инструкции
    private void openReadingTwoLinks(String link1Send, String link2Send, int noticeIDSend) {
        // Starts ReadingActivity with two file paths; blocks is set to 2, so only recieveLink_1
        // and recieveLink_2 are present in the intent.
        Intent intent = new Intent(FunctionsActivity.this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1Send);
        intent.putExtra("recieveLink_2", link2Send);
        intent.putExtra("blocks", 2);
        // The caller's notice value is forwarded unchanged; openExample passes 0 for every
        // two-block entry.
        intent.putExtra("notice", noticeIDSend);
        startActivity(intent);
    }
    //  отправляем данные для ReadingActivity о трёх блоках инструкции
    private void openReadingThreeLinks(String link1Send, String link2Send, String link3Send, int noticeIDSend) {
        // Same hand-off as the two-link version with a third path under recieveLink_3 and blocks
        // set to 3.
        Intent intent = new Intent(FunctionsActivity.this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1Send);
        intent.putExtra("recieveLink_2", link2Send);
        intent.putExtra("recieveLink_3", link3Send);
        // blocks records how many recieveLink_N extras this intent carries.
        intent.putExtra("blocks", 3);
        intent.putExtra("notice", noticeIDSend);
        startActivity(intent);
    }
    //  отправляем данные для ReadingActivity о пяти блоках инструкции
    private void openReadingFiveLinks(String link1Send, String link2Send, String link3Send, String link4Send, String link5Send, int noticeIDSend) {
        // Five-path variant; recieveLink_1 through recieveLink_5 are set and blocks is 5, matching
        // the shiftOut entry.
        Intent intent = new Intent(FunctionsActivity.this, ReadingActivity.class);
        intent.putExtra("recieveLink_1", link1Send);
        intent.putExtra("recieveLink_2", link2Send);
        intent.putExtra("recieveLink_3", link3Send);
        intent.putExtra("recieveLink_4", link4Send);
        intent.putExtra("recieveLink_5", link5Send);
        intent.putExtra("blocks", 5);
        intent.putExtra("notice", noticeIDSend);
        startActivity(intent);
    }

    /**
     * Builds a default ad request and starts loading it into adView; only called from onCreate
     * after adView is found and the network is up.
     */
    private void loadAd() {
        // создаём запрос на отображение рекламы
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is given this activity as its constructor argument.
        adView.setAdListener(new FunctionsAdListener(FunctionsActivity.this));
        adView.loadAd(adRequest);
    }

    /**
     * Chooses the title from the current orientation: portrait gives " /" + functions + ":",
     * landscape adds the short app name before the slash. Any other orientation value leaves the
     * title unchanged.
     */
    private void updateTitle() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            setTitle(" /" + getString(R.string.functions) + ":");
        else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            setTitle(getString(R.string.app_name_short) + "/" + getString(R.string.functions) + ":");
    }

    //  применяем установленную ориентацию экрана
    public void applyScreenOrientation(){
        // -1 is the default when no orientation was ever saved, and it matches none of the cases
        // below, so the system default orientation is kept.
        Integer activityScreenOrientation = settings.getInt("screenOrientation", -1);
        // Stored values 0, 1 and 2 map to landscape, portrait and sensor-driven rotation; any
        // other value requests nothing.
        if (activityScreenOrientation == 0) {        // горизонтальная
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (activityScreenOrientation == 1) { // вертикальная
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (activityScreenOrientation == 2) { // автоматическая
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Keeps at most one group open: tapping a closed group opens it and closes every other one,
     * tapping an open group closes all of them.
     */
    public void toggleGroup(int groupPosition) {
        if (!expandableList.isGroupExpanded(groupPosition)) {
            expandableList.expandGroup(groupPosition);
            // The bound 10 covers group indexes 0 to 10, the eleven groups built in onCreate; the
            // loop has to change if the group count changes.
            for (int i = 0; i <= 10; i++) {
                if (i != groupPosition) {
                    expandableList.collapseGroup(i);
                    // Scrolls the list so the group that was just expanded stays in view after the
                    // others collapse.
                    expandableList.setSelection(groupPosition);
                }
            }
        } else {
            // Closing all eleven groups, not only the tapped one, returns the list to a fully
            // collapsed state.
            for (int i = 0; i <= 10; i++) {
                expandableList.collapseGroup(i);
            }
        }
    }

    /**
     * Chooses the target screen by comparing the menu item title to localized string resources, so
     * the titles in the menu resources must match these strings exactly.
     */
    public void menuClick(MenuItem item) {
        if (TextUtils.equals(item.getTitle(), getString(R.string.mainPage))){
            startActivity(new Intent(FunctionsActivity.this, MainActivity.class));
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.operators))){
            startActivity(new Intent(FunctionsActivity.this, OperatorsActivity.class));
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.data))){
            startActivity(new Intent(FunctionsActivity.this, DataActivity.class));
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.functions))){
            // Selecting the functions item starts a new instance of this same activity.
            startActivity(new Intent(FunctionsActivity.this, FunctionsActivity.class));
        } else if (TextUtils.equals(item.getTitle(), getString(R.string.libraries))){
            startActivity(new Intent(FunctionsActivity.this, LibrariesActivity.class));
        } else if (!TextUtils.equals(item.getTitle(), getString(R.string.action_settings))){
            Log.d("LOG_TAG", "Ошибка");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preferences are loaded before setContentView, because setTheme only affects views
        // inflated after it is called.
        super.onCreate(savedInstanceState);

        // загружаем настройки в активити
        settings = getSharedPreferences("dalrito_settings_file", MODE_PRIVATE);

        // применяем установленное оформление
        switch (settings.getInt("appTheme", -1)) {
            // appTheme 0 selects the light style and 1 the dark style; -1 or any other value keeps
            // the theme declared for the activity.
            case 0:
                setTheme(R.style.lightTheme);
                break;
            case 1:
                setTheme(R.style.defTheme_dark);
                break;
        }

        // Inflated after the theme choice so the chosen style applies to the list and its rows.
        setContentView(R.layout.activity_exp_list);

        // проверяем, включена ли реклама
        if (!settings.getBoolean("disableAds", false)) {
            // проверяем, подключен ли интернет, чтобы не искать, куда ткнуться за рекламой
            final ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which the null check
            // below handles.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            // Both views are looked up only when ads are enabled, so container and adView stay
            // null with ads off.
            container = (LinearLayout) findViewById(R.id.container);
            // Find the AdView as defined in your layout.
            adView = (AdView) this.findViewById(R.id.adView);

            // если подключен
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                // An ad is requested only while a connection exists or is being set up.
                loadAd();
            } else {
                // Without a network the ad view is taken out of the layout instead of being left
                // empty.
                container.removeView(adView);
            }
        }

        Log.i(logTag, "onCreate: FuncActivity");
        Log.v(logTag, "---------------------------");

        // Reloads the same preferences file that was already opened at the start of onCreate.
        settings = getSharedPreferences("dalrito_settings_file", MODE_PRIVATE);
        rootLayout = (RelativeLayout) findViewById(R.id.LL);
        updateTitle();

        // Each array below is loaded once per onCreate; all later list data is built from these
        // copies.
        funcGroups = getResources().getStringArray(R.array.funcGroups);
        digitalIO = getResources().getStringArray(R.array.digitalIO);
        analogIO = getResources().getStringArray(R.array.analogIO);
        onlyDue = getResources().getStringArray(R.array.onlyDue);
        advancedIO = getResources().getStringArray(R.array.advancedIO);
        timeFuncs = getResources().getStringArray(R.array.time);
        mathematicalCalc = getResources().getStringArray(R.array.mathematicalCalc);
        trigonometry = getResources().getStringArray(R.array.trigonometry);
        randomNum = getResources().getStringArray(R.array.randomNum);
        bitsAndBytes = getResources().getStringArray(R.array.bitsAndBytes);
        externalInter = getResources().getStringArray(R.array.externalInter);
        interrupts = getResources().getStringArray(R.array.interrupts);


        // заполняем данными для групп
        groupData = new ArrayList();
        // Builds one single-key map per group title; for N titles groupData gets N maps in
        // resource order.
        for (String group : funcGroups) {
            // заполняем список аттрибутов для каждой группы
            currentMap = new HashMap();
            currentMap.put("groupName", group); // имя группы
            groupData.add(currentMap);
        }

        // массив с аттрибутами групп
        String groupFrom[] = new String[] { "groupName" };
        // массив ID view-компонентов, в которые будут вставлять данные
        int groupTo[] = new int[] { android.R.id.text1 };


        // заполняем данными для элементов
        childData = new ArrayList();

        // 1-ая группа - ввод-вывод
        childList = new ArrayList();
        // Children are stored under "funcName", the key childFrom maps to android.R.id.text1 in
        // the row layout.
        for (String childText : digitalIO) {
            // заполняем список аттрибутов для каждого элемента первой группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем в первую группу коллекцию элементов
        childData.add(childList);


        // 2-ая группа - Аналоговые функции ввода-вывода
        childList = new ArrayList();
        // Second child list, appended as childData index 1 for the analog group.
        for (String childText : analogIO) {
            // заполняем список аттрибутов для каждого элемента второй группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем во вторую группу коллекцию элементов
        childData.add(childList);


        // 3-ая группа - функции только для Due
        childList = new ArrayList();
        // Appended as childData index 2; this group has two entries, matching the two cases in
        // openExample's group 2.
        for (String childText : onlyDue) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 4-ая группа - Специфические функции ввода-вывода
        childList = new ArrayList();
        // Index 3 of childData; its five entries line up with cases 0 to 4 of group 3 in
        // openExample.
        for (String childText : advancedIO) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 5-ая группа - время
        childList = new ArrayList();
        // Index 4, the time group with four entries.
        for (String childText : timeFuncs) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 6-ая группа - математические вычисления
        childList = new ArrayList();
        // Index 5; the eight mathematicalCalc entries line up with cases 0 to 7 in openExample.
        for (String childText : mathematicalCalc) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 7-ая группа - тригонометрия
        childList = new ArrayList();
        // Index 6, three trigonometry entries.
        for (String childText : trigonometry) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 8-ая группа - случайные числа
        childList = new ArrayList();
        // Index 7, two random-number entries.
        for (String childText : randomNum) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 9-ая группа - биты и байты
        childList = new ArrayList();
        // Index 8, seven bits-and-bytes entries handled by cases 0 to 6.
        for (String childText : bitsAndBytes) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 10-ая группа - внешние прерывания
        childList = new ArrayList();
        // Index 9, two external-interrupt entries.
        for (String childText : externalInter) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // 11-ая группа - прерывания
        childList = new ArrayList();
        // Index 10, the last group and the highest index toggleGroup walks over.
        for (String childText : interrupts) {
            // заполняем список аттрибутов для каждого элемента группы
            currentMap = new HashMap();
            currentMap.put("funcName", childText); // имя функции
            childList.add(currentMap);
        }
        // добавляем коллекцию элементов группы
        childData.add(childList);


        // массив с аттрибутами элементов
        String childFrom[] = new String[] { "funcName" };
        // массив ID view-компонентов, в которые будут вставлять данные
        int childTo[] = new int[] { android.R.id.text1 };


        // создаём адаптер, используем определённый по умолчанию вид
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(
                this,
                groupData,
                android.R.layout.simple_expandable_list_item_1,
                groupFrom,
                groupTo,
                childData,
                android.R.layout.simple_list_item_1,
                childFrom,
                childTo);

        // находим список и устанавливаем в него наш адаптер
        expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
        // Only the light theme recolors the root layout and the list; the dark and default themes
        // keep the colors set by the layout and style.
        switch (settings.getInt("appTheme", -1)) {
            case 0:
                rootLayout.setBackgroundColor(getResources().getColor(R.color.bgLLColor4lightTheme));
                expandableList.setBackgroundColor(getResources().getColor(R.color.expandLVColor4lightTheme));
                break;
        }

        // The adapter is attached before the click listeners so group and child positions reported
        // to them refer to this data.
        expandableList.setAdapter(adapter);

        // обработчик нажатия на группу
        expandableList.setOnGroupClickListener(new FunctionsGroupClickListener(FunctionsActivity.this));

        // обработчик нажатия на элемент
        expandableList.setOnChildClickListener(new FunctionsChildClickListener(FunctionsActivity.this));

        // ориентация активити
        applyScreenOrientation();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read again here so the menu matches the theme chosen when onCreate ran.
        int appTheme = settings.getInt("appTheme", -1);

        // применяем установленное оформление
        switch (appTheme) {
            // No saved theme (-1) uses the light menu, the same as the light theme; other values
            // inflate no menu but still return true.
            case -1:
            case 0:
                getMenuInflater().inflate(R.menu.functions_light, menu);
                break;
            case 1:
                getMenuInflater().inflate(R.menu.functions_dark, menu);
                break;
        }
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public void onPause() {
        // No extra work on pause beyond the base class.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Orientation is reapplied on every resume so a preference changed while this screen was
        // in the background takes effect on return.
        super.onResume();
        // ориентация активити
        applyScreenOrientation();
    }

    @Override
    public void onStart() {
        // Base-class behavior only.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Base-class behavior only; the ad view is not paused or destroyed here.
        super.onStop();
    }
}
