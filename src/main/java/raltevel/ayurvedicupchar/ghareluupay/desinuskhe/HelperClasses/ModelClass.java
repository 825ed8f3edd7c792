package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses;

/**
 * One vitamin or mineral: its name, what it does, where it is found and its daily value.
 */
public class ModelClass {

    private String vitamin;
    private String whatitdoes;
    private String whereitfound;
    private String dailyvalue;

    public ModelClass(String vitamin, String whatitdoes, String whereitfound, String dailyvalue) {
        this.vitamin = vitamin;
        this.whatitdoes = whatitdoes;
        this.whereitfound = whereitfound;
        this.dailyvalue = dailyvalue;
    }

    public String getVitamin() {
        return vitamin;
    }

    public String getWhatitdoes() {
        return whatitdoes;
    }

    public String getWhereitfound() {
        return whereitfound;
    }

    public String getDailyvalue() {
        return dailyvalue;
    }
}
