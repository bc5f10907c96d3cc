/*
 * A serializable holder of four public int fields, with a toString that prints all four.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class UserScoreSelectEntity implements Serializable {

    public int score;
    public int sum;
    public int sort;
    public int type;

    @Override
    public String toString() {
        // For example, this prints UserScoreSelectEntity{score=5, sum=10, sort=1, type=0}.
        return "UserScoreSelectEntity{" +
                "score=" + score +
                ", sum=" + sum +
                ", sort=" + sort +
                ", type=" + type +
                '}';
    }
}
