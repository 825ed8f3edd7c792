package raltevel.ayurvedicupchar.ghareluupay.desinuskhe;

/**
 * One row of a sectioned list: a section header when isSection is true, an entry otherwise.
 */
public class RemediesModel {

    public String name;
    public boolean isSection;

    public RemediesModel(String name, boolean isSection) {
        this.name = name;
        this.isSection = isSection;
    }
}
