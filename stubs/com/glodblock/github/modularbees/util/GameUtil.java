// Stand-in for ModularBees' GameUtil.
package com.glodblock.github.modularbees.util;

public class GameUtil {
}
