package oracle.jdeveloper.uieditor.uicanvas;

// Stand-in for the IDE: marks the UI model, whose factory holds the Design menu's registrations.
public interface UIModel {
}
