package raltevel.ayurvedicupchar.ghareluupay.desinuskhe;

/**
 * One home grid tile: its name, its drawable id, and the colour ints of its card and of its name's
 * background.
 */
public class Spacecraft {

    private String name;
    private int image;
    private int background;
    private int back;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }
}
