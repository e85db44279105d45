// Stand-in for Forge's InputEvent: a key pressed, or the mouse wheel turned.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent {
    public static class Key extends Event {
        private final int key;

        public Key(int key) { this.key = key; }
        public int getKey() { return key; }
    }

    public static class MouseScrollingEvent extends Event {
        private final double scrollDelta;

        public MouseScrollingEvent(double scrollDelta) { this.scrollDelta = scrollDelta; }
        public double getScrollDelta() { return scrollDelta; }
    }
}
