/*
 * Carries the checklist screen's answers into the saved check-in, where Gson serializes these
 * fields by name under checkListModel. Each numbered pair joins an item's label (nameN) with its
 * answer (textN). The screen sets labels and answers through the setters and reads answers back
 * through the getters, while labels come back only through serialization. The walk in
 * InspectionTest expects every textN, name20 and notes in the stored record.
 */
package com.torlarix.model.screens_model;

/**
 * The checklist step: twenty item names, their answers ("true"/"false") and one notes text. Text
 * fields default to "", not null.
 */
public class CheckListModel {

    /**
     * Pair N belongs together: setNameN and setTextN must be called with the same N, since nothing
     * else ties a label to its answer.
     */
    String name1 = "";
    String text1 = "";
    String name2 = "";
    String text2 = "";
    String name3 = "";
    String text3 = "";
    String name4 = "";
    String text4 = "";
    String name5 = "";
    String text5 = "";
    String name6 = "";
    String text6 = "";
    String name7 = "";
    String text7 = "";
    String name8 = "";
    String text8 = "";
    String name9 = "";
    String text9 = "";
    String name10 = "";
    String text10 = "";
    String name11 = "";
    String text11 = "";
    String name12 = "";
    String text12 = "";
    String name13 = "";
    String text13 = "";
    String name14 = "";
    String text14 = "";
    String name15 = "";
    String text15 = "";
    String name16 = "";
    String text16 = "";
    String name17 = "";
    String text17 = "";
    String name18 = "";
    String text18 = "";
    String name19 = "";
    String text19 = "";
    /**
     * The walk fills pair 20 from the screen's toggle33 view and answers Yes, so it ends up "true"
     * with the label "Assist handle, left rear door".
     */
    String name20 = "";
    String text20 = "";
    /**
     * Free text from the notes field; the walk expects "Shelves loose" here, and the screen
     * refuses to go on while the notes field is empty.
     */
    String notes = "";

    /**
     * No getter exists for any nameN; the stored labels are checked through the serialized JSON,
     * as in InspectionTest.
     */
    public void setName1(String name1) {
        this.name1 = name1;
    }

    /**
     * Once set, an answer is "true" or "false"; it stays "" while unanswered, so an untouched item
     * can be told from one answered No.
     */
    public String getText1() {
        return text1;
    }

    /**
     * Any string is accepted: nothing here checks for "true" or "false", and a null replaces the
     * "" default as given.
     */
    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getText2() {
        return text2;
    }

    /**
     * In the walk, item 2 gets child 2 % 2 = 0, the No button, so text2 ends "false"; odd items
     * get Yes and "true".
     */
    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setName5(String name5) {
        this.name5 = name5;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setName6(String name6) {
        this.name6 = name6;
    }

    public String getText6() {
        return text6;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setName7(String name7) {
        this.name7 = name7;
    }

    public String getText7() {
        return text7;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public void setName8(String name8) {
        this.name8 = name8;
    }

    public String getText8() {
        return text8;
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    public void setName9(String name9) {
        this.name9 = name9;
    }

    public String getText9() {
        return text9;
    }

    public void setText9(String text9) {
        this.text9 = text9;
    }

    public void setName10(String name10) {
        this.name10 = name10;
    }

    public String getText10() {
        return text10;
    }

    public void setText10(String text10) {
        this.text10 = text10;
    }

    public void setName11(String name11) {
        this.name11 = name11;
    }

    public String getText11() {
        return text11;
    }

    public void setText11(String text11) {
        this.text11 = text11;
    }

    public void setName12(String name12) {
        this.name12 = name12;
    }

    public String getText12() {
        return text12;
    }

    public void setText12(String text12) {
        this.text12 = text12;
    }

    public void setName13(String name13) {
        this.name13 = name13;
    }

    public String getText13() {
        return text13;
    }

    public void setText13(String text13) {
        this.text13 = text13;
    }

    public void setName14(String name14) {
        this.name14 = name14;
    }

    public String getText14() {
        return text14;
    }

    public void setText14(String text14) {
        this.text14 = text14;
    }

    public void setName15(String name15) {
        this.name15 = name15;
    }

    public String getText15() {
        return text15;
    }

    public void setText15(String text15) {
        this.text15 = text15;
    }

    public void setName16(String name16) {
        this.name16 = name16;
    }

    public String getText16() {
        return text16;
    }

    public void setText16(String text16) {
        this.text16 = text16;
    }

    public void setName17(String name17) {
        this.name17 = name17;
    }

    public String getText17() {
        return text17;
    }

    public void setText17(String text17) {
        this.text17 = text17;
    }

    public void setName18(String name18) {
        this.name18 = name18;
    }

    public String getText18() {
        return text18;
    }

    public void setText18(String text18) {
        this.text18 = text18;
    }

    public void setName19(String name19) {
        this.name19 = name19;
    }

    public String getText19() {
        return text19;
    }

    public void setText19(String text19) {
        this.text19 = text19;
    }

    public void setName20(String name20) {
        this.name20 = name20;
    }

    public String getText20() {
        return text20;
    }

    public void setText20(String text20) {
        this.text20 = text20;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Overwrites the whole text; an empty string is accepted here even though the screen's Next
     * refuses an empty notes field.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }
}
