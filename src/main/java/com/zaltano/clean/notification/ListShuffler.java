package com.zaltano.clean.notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ListShuffler {

    /** A shuffled copy, the same order all day: the A/B pop-ups take turns by index through it. */
    public static <T> List<T> shuffle(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy, new Random(System.currentTimeMillis() / 86400000L));
        return copy;
    }
}
