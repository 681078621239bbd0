// Stand-in for the remote finance API: starts the in-memory server on localhost.
package financestub;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class FinanceStubApplication {

    public static void main(String[] args) {
        SpringApplication.run(FinanceStubApplication.class, args);
    }
}
