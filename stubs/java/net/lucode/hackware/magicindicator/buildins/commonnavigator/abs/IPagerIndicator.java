// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): written from how this app calls it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected tab; implementations are Views. */
public interface IPagerIndicator {

    void onPageSelected(int position);
}
