/*
 * Describes an ad slot as a position number plus its ad parameters.
 */
package ru.elsator;

import ru.elsator.domain.common.AdParams;

public interface AdSlot {
    int getPosition();
    AdParams getAdParams();
}
