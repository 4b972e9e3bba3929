// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): written from how this app calls it.
package com.shuyu.gsyvideoplayer.builder;

/** Player options; this app sets none (its detail activity returns no builder). */
public class GSYVideoOptionBuilder {
}
