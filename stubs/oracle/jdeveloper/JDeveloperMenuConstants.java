package oracle.jdeveloper;

// Stand-in for the IDE: weights and sections that order the IDE's menus.
public class JDeveloperMenuConstants {
    public static final float WEIGHT_JAVA_UI_DESIGN_ALIGN = 10.0f;
    public static final float SECTION_DESIGN_NO_LAYOUT = 2.0f;
    public static final float SECTION_BOTTOM = 99.0f;
}
