/*
 * Picks the first transfer, in array order, that supports any of the given data types, or null
 * when none does or the array is null.
 */
package lt.meltelix.signa.desktop.utils;

import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;

public final class DragDropUtils {
	private DragDropUtils() {
	}
	public static Transfer selectTransfer(Transfer[] transfers, TransferData... transferDatas) {
		if (transfers != null) {
			for (Transfer transfer : transfers) {
				for (TransferData transferData: transferDatas) {
					if (transfer.isSupportedType(transferData)) {
						return transfer;
					}
				}
			}
		}
		return null;
	}
}
