package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses;

/**
 * One health article: its title, its text and the name of its drawable.
 */
public class HealthArticle_Model {

    private String title;
    private String description;
    private String imageName;

    public HealthArticle_Model(String title, String description, String imageName) {
        this.title = title;
        this.description = description;
        this.imageName = imageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageName() {
        return imageName;
    }
}
