package com.lorlebex.sdk.data;

/** What the description table says of one virus id. */
public class VirusDescription {
    private final String name;
    private int score;
    private String summaryZh;
    private String summaryEn;
    private String categoryZh;
    private String categoryEn;

    public VirusDescription(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public String getSummaryZh() { return summaryZh; }
    public void setSummaryZh(String summaryZh) { this.summaryZh = summaryZh; }
    public String getSummaryEn() { return summaryEn; }
    public void setSummaryEn(String summaryEn) { this.summaryEn = summaryEn; }
    public String getCategoryZh() { return categoryZh; }
    public void setCategoryZh(String categoryZh) { this.categoryZh = categoryZh; }
    public String getCategoryEn() { return categoryEn; }
    public void setCategoryEn(String categoryEn) { this.categoryEn = categoryEn; }
}
