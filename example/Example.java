import com.CheckSumRequestBean;
import com.CheckSumResponseBean;
import com.TPSLUtil;

/**
 * <p>Description: This is the library's example: it forms a request message as a merchant's application does,
 * and checks the checksum of a response message where one is given.</p>
 * <p>Input attributes: property file path, optional response message</p>
 */
public class Example {

	public static void main(String[] args) {
		TPSLUtil util = new TPSLUtil();
		CheckSumRequestBean request = new CheckSumRequestBean();
		request.setStrMerchantTranId("TXN0001");
		request.setStrMarketCode("MKT01");
		request.setStrAccountNo("1234567890");
		request.setStrAmt("100.00");
		request.setStrBankCode("BNK");
		request.setStrPropertyPath(args[0]);
		System.out.println("Request message: " + util.transactionRequestMessage(request));

		if (args.length > 1) {
			CheckSumResponseBean response = new CheckSumResponseBean();
			response.setStrMSG(args[1]);
			response.setStrPropertyPath(args[0]);
			String checksum = util.transactionResponseMessage(response);
			String sentChecksum = args[1].substring(args[1].lastIndexOf('|') + 1);
			System.out.println("Response checksum: " + checksum);
			System.out.println("Equals the response's checksum: " + checksum.equals(sentChecksum));
		}
	}
}
